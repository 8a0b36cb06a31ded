/*
 * Turns RxJava single errors into one onFail callback that carries a RequestError. An HTTP error
 * with a non-empty error body passes a ResponseData built from the body bytes. Every other case,
 * including a missing or empty body, falls back to the exception's message. Subclasses implement
 * onSuccess and onFail; onSubscribe ignores the Disposable.
 */
package com.dratavan.xchat_android_core;

import com.dratavan.xchat_android_core.bean.response.RequestError;
import com.dratavan.xchat_android_core.bean.response.ResponseData;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class OldHttpObserver<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public abstract void onSuccess(T t);

    public abstract void onFail(RequestError error);

    @Override
    public void onError(Throwable e) {
        try {
            if (e instanceof HttpException) {
                Response<?> response = ((HttpException) e).response();
                if (response.errorBody() == null) {
                    onFail(new RequestError(e.getMessage()));
                    return;
                }
                // Reading the body can throw IOException; the catch below reports that exception's
                // message instead.
                byte[] data = response.errorBody().bytes();
                if (data.length <= 0) {
                    onFail(new RequestError(e.getMessage()));
                    return;
                }
                ResponseData responseData = new ResponseData(data);
                onFail(new RequestError(responseData));
            } else {
                onFail(new RequestError(e.getMessage()));
            }
        } catch (Exception e1) {
            onFail(new RequestError(e1.getMessage()));
        }

    }

}
