// Stand-in for the NetEase IM SDK (no network, in memory): an observer the app registers with a
// service; the stand-in calls onEvent when what it watches changes.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
