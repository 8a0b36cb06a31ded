/*
 * Marker event with no fields; the constructor adds nothing beyond super().
 */
package com.dratavan.xchat_android_core.user.event;

/**
 * <p> 需要完成资料</p>
 */
public class NeedCompleteInfoEvent {

    public NeedCompleteInfoEvent() {
        super();
    }

}
