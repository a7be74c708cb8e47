/*
 * Base RxJava observer for API calls that unwraps the server's Response envelope. A success flag
 * sends the data to onSuccess, while failed responses and stream errors go to onFailure with a
 * message and code. Subclasses implement only those two callbacks.
 */
package com.zalleza.baopin.network.interceptor;

import android.util.Log;

import com.zalleza.baopin.base.Response;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 所有数据已返回时的基观察者
 * 所有Observer继承即可
 */

public abstract class BaseResponse<T> implements Observer<Response<T>> {
    private static final String TAG = "BaseObserver";
    //对网络接口返回的Response进行分割操作

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e, String errorMsg, String code);

    @Override
    public void onSubscribe(Disposable d) {
        Log.e(TAG, "onSubscribe: ");
    }

    @Override
    public void onNext(Response<T> response) {
        if (response.isSuccess()) {
            onSuccess(response.getData());
        } else {
            // For code 401002001 neither callback runs, so the subscriber gets no result at all.
            if (response.getCode() != null && response.getCode().equals("401002001")) {
                // 该错误码不回调onFailure
            }else {
                onFailure(null, response.getMsg(), response.getCode());
            }

        }
    }

    @Override
    public void onError(Throwable t) {
        // Stream errors carry no server code, so code is null here.
        onFailure(null, t.getMessage(), null);
    }

    @Override
    public void onComplete() {
        Log.e(TAG, "onComplete: ");
    }
}
