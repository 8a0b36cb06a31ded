/*
 * Declares one Single call that pages a room's chat members, given a page number and a mic
 * position.
 */
package com.dratavan.xchat_android_core.room.model.inteface;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.xchat_android_core.base.IModel;

import io.reactivex.Single;

import java.util.List;

public interface IRoomInviteModel extends IModel {
    Single<List<ChatRoomMember>> getPageMembers(int page, long micPosition);
}
