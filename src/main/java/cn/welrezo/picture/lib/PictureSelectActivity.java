/*
 * Lets the user pick images or videos through the system chooser and hands them to
 * ImagesObservable. onCreate builds an ACTION_GET_CONTENT request from the FunctionConfig held by
 * PictureConfig. onActivityResult collects the returned URIs, copies each into the cache directory
 * with copy, compresses the copies with LubanCompress when asked, notifies observers and finishes.
 * PictureConfig.init must have run first, since both callbacks read its config.
 */
package cn.welrezo.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.welrezo.picture.lib.compress.CompressInterface;
import cn.welrezo.picture.lib.compress.LubanCompress;
import cn.welrezo.picture.lib.model.FunctionConfig;
import cn.welrezo.picture.lib.model.PictureConfig;
import cn.welrezo.picture.lib.observable.ImagesObservable;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker: asks the system for images or videos as PictureConfig's FunctionConfig says, copies
 * them into the app's cache (compressing images when asked) and tells ImagesObservable. A cancel
 * tells nobody.
 */
public class PictureSelectActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FunctionConfig config = PictureConfig.getPictureConfig().getFunctionConfig();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(config.getType() == FunctionConfig.TYPE_VIDEO ? "video/*" : "image/*");
        // Several items may be chosen only when selectMode is MODE_MULTIPLE; the default of 2
        // allows one.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.getSelectMode() == FunctionConfig.MODE_MULTIPLE);
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or empty result finishes without notifying, so the observer that openPhoto
        // registered stays in ImagesObservable.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        FunctionConfig config = PictureConfig.getPictureConfig().getFunctionConfig();
        List<Uri> uris = new ArrayList<Uri>();
        // Several picks arrive as ClipData and a single one as getData(); ClipData wins when both
        // are set.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> picked = new ArrayList<LocalMedia>();
        // Copies at most maxSelectNum items: twelve picked with the default of 9 copies indexes 0
        // to 8. A failed copy is skipped but still counts toward the cap.
        for (int i = 0; i < uris.size() && i < config.getMaxSelectNum(); i++) {
            String path = copy(uris.get(i), i);
            if (path != null) {
                // The copy's path serves as both path and cut path; there is no compressed copy
                // yet.
                picked.add(new LocalMedia(path, path, null, i));
            }
        }
        if (config.getType() != FunctionConfig.TYPE_VIDEO && config.getCompressFlag() == 1) {
            // compress() runs on this thread, so observers hear before finish(); on error they get
            // the uncompressed copies.
            new LubanCompress(new File(getCacheDir(), "luban"), picked, new CompressInterface.CompressListener() {
                @Override
                public void onCompressSuccess(List<LocalMedia> images) {
                    ImagesObservable.getInstance().notifySelectLocalMediaObserver(images);
                }

                @Override
                public void onCompressError(List<LocalMedia> images, String msg) {
                    ImagesObservable.getInstance().notifySelectLocalMediaObserver(images);
                }
            }).compress();
        } else {
            ImagesObservable.getInstance().notifySelectLocalMediaObserver(picked);
        }
        finish();
    }

    private String copy(Uri uri, int index) {
        File out = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index);
        try (InputStream in = getContentResolver().openInputStream(uri); FileOutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
            return out.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
