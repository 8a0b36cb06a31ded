package com.dratavan.xchat_android_core.public_chat_hall.manager;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

/**
 * The public chat hall: its chat room id and owner uid (from the start-up config), and the
 * user's own member record in it.
 */
public class PublicChatHallDataManager {

    private static volatile PublicChatHallDataManager instance;

    /**
     * The user's own member record in the hall, once fetched.
     */
    public ChatRoomMember mCurrentUserMember;

    private long publicChatHallId;
    private String publicChatHallUid;

    public static PublicChatHallDataManager get() {
        if (instance == null) {
            synchronized (PublicChatHallDataManager.class) {
                if (instance == null) {
                    instance = new PublicChatHallDataManager();
                }
            }
        }
        return instance;
    }

    public long getPublicChatHallId() {
        return publicChatHallId;
    }

    public void setPublicChatHallId(long publicChatHallId) {
        this.publicChatHallId = publicChatHallId;
    }

    public String getPublicChatHallUid() {
        return publicChatHallUid;
    }

    public void setPublicChatHallUid(String publicChatHallUid) {
        this.publicChatHallUid = publicChatHallUid;
    }

    /**
     * Whether the user manages the hall (its creator or an admin).
     */
    public boolean isRoomAdmin() {
        return mCurrentUserMember != null && (mCurrentUserMember.getMemberType() == MemberType.ADMIN
                || mCurrentUserMember.getMemberType() == MemberType.CREATOR);
    }
}
