package com.zalleza.baopin.network.interceptor;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.zalleza.baopin.base.Response;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and hands its answer to the main thread; the answer is
 * dropped when the screen that asked is gone by then.
 */
public class RxHelper {

    public static <T> ObservableTransformer<Response<T>, Response<T>> observableIO2Main(final Activity activity) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> !activity.isDestroyed());
    }

    public static <T> ObservableTransformer<Response<T>, Response<T>> observableIO2Main(final Fragment fragment) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> fragment.getView() != null);
    }
}
