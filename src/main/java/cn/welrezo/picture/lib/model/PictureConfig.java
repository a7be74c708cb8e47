/*
 * Holds one process-wide FunctionConfig and routes pick results back to a caller. init replaces
 * the shared instance. openPhoto registers a one-shot observer with ImagesObservable and then
 * starts PictureSelectActivity, whose notification reaches that observer.
 */
package cn.welrezo.picture.lib.model;

import android.content.Context;
import android.content.Intent;

import cn.welrezo.picture.lib.PictureSelectActivity;
import cn.welrezo.picture.lib.observable.ImagesObservable;
import cn.welrezo.picture.lib.observable.ObserverListener;

import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.entity.LocalMediaFolder;

import java.util.List;

/**
 * The picker set up by init(FunctionConfig). openPhoto shows it; what the user picks comes back to
 * the callback through ImagesObservable.
 */
public class PictureConfig {
    private static PictureConfig instance;
    /**
     * Observer of the latest openPhoto whose result has not arrived; this class keeps at most one
     * registered.
     */
    private static ObserverListener waiting;
    private final FunctionConfig config;

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    private PictureConfig(FunctionConfig config) {
        this.config = config;
    }

    public static void init(FunctionConfig config) {
        instance = new PictureConfig(config);
    }

    public static PictureConfig getPictureConfig() {
        return instance;
    }

    public FunctionConfig getFunctionConfig() {
        return config;
    }

    public void openPhoto(Context context, final OnSelectResultCallback callback) {
        final ImagesObservable observable = ImagesObservable.getInstance();
        // Dropping an unanswered earlier observer keeps an old callback from also receiving this
        // pick.
        if (waiting != null) {
            observable.remove(waiting);
        }
        waiting = new ObserverListener() {
            @Override
            public void observerUpSelectsData(List<LocalMedia> data) {
                // Unregisters and clears itself before calling back, so a callback that calls
                // openPhoto again registers a fresh observer, which the current notification
                // skips.
                observable.remove(this);
                waiting = null;
                callback.onSelectSuccess(data);
            }

            @Override
            public void observerUpFoldersData(List<LocalMediaFolder> data) {
            }
        };
        observable.add(waiting);
        context.startActivity(new Intent(context, PictureSelectActivity.class));
    }
}
