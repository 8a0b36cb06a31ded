// Stand-in for the NetEase IM SDK (no network, in memory): what a team or chat room notification
// tells.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    undefined,
    InviteMember,
    KickMember,
    LeaveTeam,
    UpdateTeam,
    DismissTeam,
    ChatRoomMemberIn,
    ChatRoomMemberExit,
    ChatRoomMemberBlackAdd,
    ChatRoomMemberBlackRemove,
    ChatRoomMemberMuteAdd,
    ChatRoomMemberMuteRemove,
    ChatRoomManagerAdd,
    ChatRoomManagerRemove,
    ChatRoomCommonAdd,
    ChatRoomCommonRemove,
    ChatRoomClose,
    ChatRoomInfoUpdated,
    ChatRoomMemberKicked,
    ChatRoomMyRoomRoleUpdated,
    ChatRoomQueueChange,
    ChatRoomQueueBatchChange,
    ChatRoomQueuePartClear
}
