/*
 * Both fields are final and set only by the constructor, so a posted event cannot change
 * afterwards; readers should check isFailed before trusting getData.
 */
package com.dratavan.xchat_android_core.recall.event;

import com.dratavan.xchat_android_core.recall.bean.CheckLostUserInfo;

/**
 * 召回检查完成的事件：失败时 failed 为 true，data 为空
 */
public class CheckLostUserEvent {
    private final boolean failed;
    private final CheckLostUserInfo data;

    public CheckLostUserEvent(boolean failed, CheckLostUserInfo data) {
        this.failed = failed;
        this.data = data;
    }

    public boolean isFailed() {
        return failed;
    }

    public CheckLostUserInfo getData() {
        return data;
    }
}
