/*
 * Process-wide event stream kept separate from RxBus; the serialized PublishSubject lets post run
 * on any thread, and subscribers only get later events of a matching class. get, getInstance and
 * getDefault return one instance.
 */
package com.dratavan.xchat_android_library.rxbus;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 房间与群聊页面之间的事件总线
 */
public class RoomEventBus {

    private static final RoomEventBus INSTANCE = new RoomEventBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RoomEventBus get() {
        return INSTANCE;
    }

    public static RoomEventBus getInstance() {
        return INSTANCE;
    }

    public static RoomEventBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        // BUFFER queues every event for slow Flowable consumers instead of dropping any, so the
        // queue grows while a consumer lags.
        return toObservable(eventType).toFlowable(BackpressureStrategy.BUFFER);
    }
}
