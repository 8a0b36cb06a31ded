/*
 * Callback contract for system-message events: one method receives each IM SDK SystemMessage, the
 * other a new unread count, and string constants name both methods.
 */
package com.dratavan.xchat_android_core.im.sysmsg;

import com.netease.nimlib.sdk.msg.model.SystemMessage;

public interface ISysMsgCoreClient {

    String METHOD_ON_RECEIVE_SYSTEM_MSG = "onReceiveSystemMsg";
    String METHOD_ON_UNREAD_COUNT_CHANGE = "onUnreadCountChange";

    void onReceiveSystemMsg(SystemMessage message);

    void onUnreadCountChange(Integer unreadCount);
}
