package com.dratavan.xchat_android_core.miniworld.event;

/**
 * Posted when the user opens the page of a mini world of their own.
 */
public class OpenedMyMiniWorldEvent {

    public static OpenedMyMiniWorldEvent newInstance() {
        return new OpenedMyMiniWorldEvent();
    }
}
