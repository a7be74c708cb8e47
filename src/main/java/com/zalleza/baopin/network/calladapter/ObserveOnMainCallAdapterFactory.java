/*
 * Retrofit call-adapter factory that, for service methods returning an RxJava Observable, asks
 * Retrofit for the next adapter able to build that Observable and wraps it so results arrive on
 * the scheduler passed to create. For any other return type get returns null, so Retrofit keeps
 * searching its other factories.
 */
package com.zalleza.baopin.network.calladapter;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * 切换线程处理
 */
public final class ObserveOnMainCallAdapterFactory extends CallAdapter.Factory {
    private final Scheduler scheduler;

    public static ObserveOnMainCallAdapterFactory create(Scheduler scheduler) {
        return new ObserveOnMainCallAdapterFactory(scheduler);
    }

    private ObserveOnMainCallAdapterFactory(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(type) != Observable.class) {
            return null;
        }
        // nextCallAdapter skips past this factory, so an adapter that actually creates Observables
        // must be registered after this one, or Retrofit throws when no later factory matches.
        final CallAdapter<Object, Observable<?>> delegate = (CallAdapter<Object, Observable<?>>)
                retrofit.nextCallAdapter(this, type, annotations);

        return new CallAdapter<Object, Object>() {

            @Override
            public Object adapt(Call<Object> call) {
                return delegate.adapt(call).observeOn(scheduler);
            }

            @Override
            public Type responseType() {
                return delegate.responseType();
            }
        };
    }
}
