/*
 * Describes a hall from its owner's side, holding its group chats and deriving the public chat
 * from them. Every public-chat accessor goes through getPublicChat, which scans groupChats for the
 * first entry whose type is 1. Each accessor falls back to a default when no such chat is found.
 */
package com.dratavan.xchat_android_core.module_hall.hall.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OwnerHallInfo implements Serializable {

    private long hallId;
    private String hallName;
    private boolean inHall;
    private List<HTeamInfo> groupChats;

    public boolean isHasPublicChat() {
        HTeamInfo publicChat = getPublicChat();
        return publicChat != null && publicChat.getType() == 1;
    }

    // type 1 marks the public chat
    public HTeamInfo getPublicChat() {
        // A null list counts as having no chats, so callers get null rather than an exception.
        if (groupChats == null) {
            return null;
        }
        // Only the first type-1 entry counts, and any later ones are ignored.
        for (HTeamInfo groupChat : groupChats) {
            if (groupChat.getType() == 1) {
                return groupChat;
            }
        }
        return null;
    }

    // 大厅聊天室id
    public String getPublicTeamId() {
        HTeamInfo publicChat = getPublicChat();
        // Returns an empty string, not null, when there is no public chat.
        return publicChat == null ? "" : publicChat.getTid();
    }

    // 公聊的聊天id
    public long getPublicChatId() {
        HTeamInfo publicChat = getPublicChat();
        // Returns 0 when there is no public chat.
        return publicChat == null ? 0 : publicChat.getChatId();
    }
}
