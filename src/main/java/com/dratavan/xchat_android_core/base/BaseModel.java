/*
 * Shared base for models. It provides a transformer that subscribes a Single on the IO scheduler
 * and observes it on the Android main thread, two execute overloads that subscribe to a
 * ServiceResult stream and pass the outcome to a CallBack, and an error-mapping function. Both
 * execute overloads send results through deliver, so success and server-side failure are decided
 * in one place. Stream errors go straight to onFail with code -1 and the throwable's message.
 */
package com.dratavan.xchat_android_core.base;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_library.common.base.callback.CallBack;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 业务 Model 的基类
 */
public class BaseModel implements IModel {

    /**
     * 在 IO 线程执行请求，在主线程交付结果
     */
    public static class Transformer<T> implements SingleTransformer<T, T> {
        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * 订阅请求，把结果交给 callBack：成功交付 data，失败交付服务端的 code 与 message
     */
    protected <T> void execute(Observable<? extends ServiceResult<T>> observable, CallBack<T> callBack) {
        observable.subscribe(result -> deliver(result, callBack),
                throwable -> callBack.onFail(-1, throwable.getMessage()));
    }

    protected <T> void execute(Single<? extends ServiceResult<T>> single, CallBack<T> callBack) {
        single.subscribe(result -> deliver(result, callBack),
                throwable -> callBack.onFail(-1, throwable.getMessage()));
    }

    private static <T> void deliver(ServiceResult<T> result, CallBack<T> callBack) {
        if (result != null && result.isSuccess()) {
            callBack.onSuccess(result.getData());
        } else {
            // A null result gives code -1 and a null message. Otherwise the server's own code and
            // message are passed on whenever isSuccess is false.
            callBack.onFail(result == null ? -1 : result.getCode(), result == null ? null : result.getMessage());
        }
    }

    /**
     * 网络异常换成给用户看的提示，其它异常原样传下去
     */
    protected <T> Function<Throwable, ObservableSource<T>> getCommonExceptionFunction() {
        // Any IOException is replaced by a new Throwable with a fixed network-error message, which
        // drops the original exception. Other errors pass through unchanged.
        return throwable -> Observable.error(throwable instanceof IOException
                ? new Throwable("网络异常,请检查你的网络再试") : throwable);
    }
}
