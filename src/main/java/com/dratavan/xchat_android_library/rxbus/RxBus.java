/*
 * Singleton event stream over a serialized PublishSubject: post may be called from any thread, and
 * each subscriber receives only events posted after it subscribed whose class matches, subclasses
 * included.
 */
package com.dratavan.xchat_android_library.rxbus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 进程内的事件总线：post 发出事件，订阅者按事件类型收取（在主线程回调）
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    /**
     * 订阅一类事件，订阅加入 disposable，随它一起取消
     */
    public static <T> void subscribe(Class<T> eventType, CompositeDisposable disposable, Consumer<T> consumer) {
        // Delivery moves to the main thread; an exception thrown by the consumer ends this
        // subscription and is printed instead of reaching RxJava's global error handler.
        disposable.add(INSTANCE.toObservable(eventType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, Throwable::printStackTrace));
    }
}
