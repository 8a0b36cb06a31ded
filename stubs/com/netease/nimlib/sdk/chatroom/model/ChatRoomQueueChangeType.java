// Stand-in for the NetEase IM SDK (no network, in memory): how a chat room queue changed.
package com.netease.nimlib.sdk.chatroom.model;

public enum ChatRoomQueueChangeType {
    undefined,
    OFFER,
    POLL,
    DROP,
    PARTCLEAR,
    BATCH_UPDATE
}
