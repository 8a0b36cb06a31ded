// Stand-in for the NetEase IM SDK (no network, in memory): the observers registered for one kind of
// event; each is called on the main thread.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class ObserverList<T> {
    private final List<Observer<T>> observers = new CopyOnWriteArrayList<>();

    void register(Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    void notify(T event) {
        List<Observer<T>> copy = new ArrayList<>(observers);
        NimServer.onMain(() -> {
            for (Observer<T> observer : copy) {
                observer.onEvent(event);
            }
        });
    }
}
