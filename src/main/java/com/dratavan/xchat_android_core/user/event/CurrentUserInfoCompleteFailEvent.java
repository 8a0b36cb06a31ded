/*
 * Event carrying a failure message in a public, mutable field set by its constructor.
 */
package com.dratavan.xchat_android_core.user.event;

/**
 * <p> 当前用户信息加载失败 </p>
 */
public class CurrentUserInfoCompleteFailEvent {

    public CurrentUserInfoCompleteFailEvent(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String errorMsg;
}
