/*
 * BiConsumer for a Single's two-argument subscribe: it turns the Throwable into text and calls the
 * String overload, which subclasses override to handle both outcomes without a toast.
 */
package com.dratavan.xchat_android_core.utils.net;

import io.reactivex.functions.BiConsumer;

/**
 * 不弹提示的结果回调：成功时 error 为 null，失败时 t 为 null、error 为原因
 */
public class DontWarnObserver<T> implements BiConsumer<T, Throwable> {

    @Override
    public final void accept(T t, Throwable throwable) {
        // Final, so the Throwable-to-text step can only be changed by overriding acceptThrowable.
        acceptThrowable(t, throwable);
    }

    public void acceptThrowable(T t, Throwable throwable) {
        // A null throwable keeps error null, which is how success is told apart from failure.
        String error = throwable == null ? null : RxHelper.getNotEmptyError(throwable);
        accept(t, error);
    }

    public void accept(T t, String error) {
    }
}
