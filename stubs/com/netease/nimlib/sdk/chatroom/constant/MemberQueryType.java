// Stand-in for the NetEase IM SDK (no network, in memory): which members a member query lists:
// the fixed ones (creator, admins, normal members), the online ones without a role, or guests.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberQueryType {
    NORMAL,
    ONLINE_NORMAL,
    GUEST
}
