/*
 * Presenter whose lifecycle hooks each emit a PresenterEvent into a BehaviorSubject, which
 * RxLifecycle reads to end bound streams. bindUntilEvent ends a stream at a chosen event, while
 * bindToLifecycle ends it at the event that PRESENTER_LIFECYCLE pairs with the latest one. Events
 * only flow if the host view forwards its lifecycle, as AbstractMvpFragment does.
 */
package com.dratavan.xchat_android_library.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.OutsideLifecycleException;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 带生命周期的 Presenter：请求可以绑定到 Presenter 的生命周期，销毁时自动取消
 */
public class BasePresenter<V extends Presenter> extends AbstractMvpPresenter<V> {

    /**
     * A BehaviorSubject keeps the latest event, so a stream bound mid-lifecycle learns the current
     * state at once.
     */
    private final BehaviorSubject<PresenterEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Example: binding while RESUME is latest ends the stream at PAUSE, while START or PAUSE ends
     * it at STOP; binding after DESTROY makes the bound stream end with an
     * OutsideLifecycleException error.
     */
    private static final Function<PresenterEvent, PresenterEvent> PRESENTER_LIFECYCLE = event -> {
        switch (event) {
            case CREATE:
                return PresenterEvent.DESTROY;
            case START:
                return PresenterEvent.STOP;
            case RESUME:
                return PresenterEvent.PAUSE;
            case PAUSE:
                return PresenterEvent.STOP;
            case STOP:
                return PresenterEvent.DESTROY;
            case DESTROY:
            default:
                throw new OutsideLifecycleException("Cannot bind to Presenter lifecycle after destroy.");
        }
    };

    @NonNull
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull PresenterEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycleSubject, PRESENTER_LIFECYCLE);
    }

    @Override
    public void onCreatePresenter(@Nullable Bundle savedInstanceState) {
        // Subclasses overriding a hook must call super, or its event is never emitted and bindings
        // waiting for it never end.
        lifecycleSubject.onNext(PresenterEvent.CREATE);
    }

    @Override
    public void onStartPresenter() {
        lifecycleSubject.onNext(PresenterEvent.START);
    }

    @Override
    public void onResumePresenter() {
        lifecycleSubject.onNext(PresenterEvent.RESUME);
    }

    @Override
    public void onPausePresenter() {
        lifecycleSubject.onNext(PresenterEvent.PAUSE);
    }

    @Override
    public void onStopPresenter() {
        lifecycleSubject.onNext(PresenterEvent.STOP);
    }

    @Override
    public void onDestroyPresenter() {
        // DESTROY is the last event; after it bindToLifecycle can no longer bind.
        lifecycleSubject.onNext(PresenterEvent.DESTROY);
    }
}
