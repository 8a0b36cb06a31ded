/*
 * DiffUtil callback over two member lists: rows are matched by account, and a matched row needs no
 * rebind when its nick and avatar are equal, so changes to any other member field are not
 * detected.
 */
package com.dratavan.erban.avroom;

import androidx.recyclerview.widget.DiffUtil;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;
import java.util.Objects;

/**
 * Tells a room member list's old and new contents apart: the same member is the same account;
 * its row is unchanged while nick and avatar are.
 */
public class ChatMemberDiffUtilCallback extends DiffUtil.Callback {
    private final List<ChatRoomMember> oldList;
    private final List<ChatRoomMember> newList;

    public ChatMemberDiffUtilCallback(List<ChatRoomMember> oldList, List<ChatRoomMember> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so DiffUtil never asks for its items.
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Objects.equals treats two null accounts as the same member.
        return Objects.equals(oldList.get(oldItemPosition).getAccount(), newList.get(newItemPosition).getAccount());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ChatRoomMember oldMember = oldList.get(oldItemPosition);
        ChatRoomMember newMember = newList.get(newItemPosition);
        return Objects.equals(oldMember.getNick(), newMember.getNick())
                && Objects.equals(oldMember.getAvatar(), newMember.getAvatar());
    }
}
