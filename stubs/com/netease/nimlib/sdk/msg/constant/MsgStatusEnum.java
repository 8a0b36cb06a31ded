// Stand-in for the NetEase IM SDK (no network, in memory): the sending / reading state of a
// message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    draft,
    sending,
    success,
    fail,
    read,
    unread
}
