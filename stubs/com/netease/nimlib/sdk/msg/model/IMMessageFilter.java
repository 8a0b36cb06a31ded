// Stand-in for the NetEase IM SDK (no network, in memory): decides which received messages are not
// kept in the history or the recent contacts (registered with MsgService.registerIMMessageFilter).
package com.netease.nimlib.sdk.msg.model;

public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
