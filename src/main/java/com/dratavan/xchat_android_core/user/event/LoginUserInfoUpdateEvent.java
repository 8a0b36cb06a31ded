/*
 * Data-free marker event; its explicit constructor only calls Object's constructor.
 */
package com.dratavan.xchat_android_core.user.event;

public class LoginUserInfoUpdateEvent {

    public LoginUserInfoUpdateEvent() {
        super();
    }

}
