/*
 * Prepares a request Observable for the UI in three steps: bind it to the given lifecycle,
 * subscribe on the io scheduler, then deliver results on the Android main thread.
 */
package com.zalleza.baopin.network;

import com.zalleza.baopin.base.Response;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求的RxLifecycle生命周期管理
 *
 */

public class HttpRxObservable {

    /**
     * 绑定到生命周期，在io线程订阅，在主线程回调
     */
    public static Observable getObservable(Observable<Response<Object>> ob, LifecycleProvider mLifecycle) {
        // bindToLifecycle ends the stream at the lifecycle event that matches the one in which
        // subscription happened.
        return ob.compose(mLifecycle.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
