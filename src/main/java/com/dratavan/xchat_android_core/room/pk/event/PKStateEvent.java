/*
 * Tells listeners whether the PK scoreboard is being shown or hidden.
 */
package com.dratavan.xchat_android_core.room.pk.event;

/**
 * PK 计分板显示(create 为 true)或收起
 */
public class PKStateEvent {
    /**
     * Defaults to false, so an event posted without setCreate means hide.
     */
    private boolean create;

    public boolean isCreate() {
        return create;
    }

    public void setCreate(boolean create) {
        this.create = create;
    }
}
