/*
 * Wraps a NIM ChatRoomMember with its room roles for a multi-type list adapter; itemType picks
 * both the row layout, through getItemType, and the column span, through getSpanSize. The
 * four-argument constructor copies nick and avatar from the chat room member. uid, gender,
 * official and nobleUsers stay at their defaults until they are set through their public fields.
 */
package com.dratavan.xchat_android_core.room.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

/**
 * 房间在线列表中的一项：聊天室成员及其在房间中的身份。
 * 列表项类型：1 贵族成员，4 普通成员，5 文字行
 */
public class OnlineChatMember implements MultiItemEntity {
    public static final int TYPE_NOBLE = 1;
    public static final int TYPE_NORMAL = 4;
    public static final int TYPE_TEXT = 5;

    public ChatRoomMember chatRoomMember;
    public long uid;
    public String nick;
    public String avatar;
    public int gender;
    public boolean isAdmin;
    public boolean isRoomOwer;
    public boolean isOnMic;
    public boolean official;
    public NobleInfo nobleUsers;
    /**
     * Defaults to TYPE_NORMAL, so a member is a full-width normal row until setItemType changes
     * it.
     */
    private int itemType = TYPE_NORMAL;

    public OnlineChatMember() {
    }

    public OnlineChatMember(ChatRoomMember chatRoomMember, boolean isOnMic, boolean isAdmin, boolean isRoomOwer) {
        this.chatRoomMember = chatRoomMember;
        this.isOnMic = isOnMic;
        this.isAdmin = isAdmin;
        this.isRoomOwer = isRoomOwer;
        // A null member is allowed; nick and avatar then stay null, and getAccount falls back to
        // uid.
        if (chatRoomMember != null) {
            this.nick = chatRoomMember.getNick();
            this.avatar = chatRoomMember.getAvatar();
        }
    }

    /**
     * 成员的账号；没有聊天室成员时为 uid
     */
    public String getAccount() {
        // With no chat room member and uid never set, this returns "0".
        return chatRoomMember != null ? chatRoomMember.getAccount() : String.valueOf(uid);
    }

    public boolean isOfficial() {
        return official;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Columns the member takes in the 4-column online list: nobles sit 4 to a row, the others
     * and the text rows take a whole row.
     */
    public int getSpanSize() {
        // Any item type other than TYPE_NOBLE, including unknown ones, gets the full 4 columns.
        return itemType == TYPE_NOBLE ? 1 : 4;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
