// Stand-in for the NetEase IM SDK (no network, in memory): per-message switches (push, unread
// count, history, roaming).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    public boolean enablePush = true;
    public boolean enableUnreadCount = true;
}
