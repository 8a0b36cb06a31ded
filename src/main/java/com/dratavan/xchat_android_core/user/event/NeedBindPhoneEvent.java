/*
 * Marker event with no fields; only its type carries meaning.
 */
package com.dratavan.xchat_android_core.user.event;

/**
 * <p> 需要绑定手机号</p>
 */
public class NeedBindPhoneEvent {

    public NeedBindPhoneEvent() {
        super();
    }

}
