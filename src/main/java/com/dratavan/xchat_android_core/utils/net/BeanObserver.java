/*
 * Base SingleObserver for requests: subclasses supply onSuccess, while an error is turned into
 * non-empty text by RxHelper.getNotEmptyError and passed to onErrorMsg, which toasts it unless
 * overridden.
 */
package com.dratavan.xchat_android_core.utils.net;

import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 请求结果的观察者：成功交给 onSuccess，失败把原因交给 onErrorMsg（默认弹出提示）
 */
public abstract class BeanObserver<T> implements SingleObserver<T> {

    /**
     * The Disposable is not kept, so this observer cannot cancel the request itself.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        onErrorMsg(RxHelper.getNotEmptyError(e));
    }

    public void onErrorMsg(String error) {
        ToastUtils.show(error);
    }
}
