package com.dratavan.xchat_android_core.user.event;

/**
 * <p> 当前userInfo 完整  </p>
 */
public class CurrentUserInfoCompleteEvent {

}
