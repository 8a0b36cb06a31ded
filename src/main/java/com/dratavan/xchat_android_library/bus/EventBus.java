/*
 * Static shortcuts over the RxBus singleton: post sends an event, and register subscribes a
 * consumer on the main thread and ties the subscription to the given CompositeDisposable.
 */
package com.dratavan.xchat_android_library.bus;

import com.dratavan.xchat_android_library.rxbus.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * 静态方法形式的事件总线，事件经 {@link RxBus} 传递
 */
public class EventBus {

    public static void post(Object event) {
        RxBus.getInstance().post(event);
    }

    public static <T> void register(Class<T> eventType, CompositeDisposable disposable, Consumer<T> consumer) {
        RxBus.subscribe(eventType, disposable, consumer);
    }
}
