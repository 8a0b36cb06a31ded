/*
 * Replaces the parent's unread-count display: the badge is visible only when the count is
 * positive, and its text is capped at "99+".
 */
package com.dratavan.tutu.room_chat.adapter;

import android.view.View;

import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.dratavan.erban.ui.im.recent.holder.RecentViewHolder;

/**
 * 房间内最近联系人列表项的基类：未读数是可拖动消掉的 DropFake，其余同 RecentViewHolder。
 */
public abstract class RoomMsgRecentViewHolder extends RecentViewHolder {
    /**
     * Subclasses must assign this before setUnRead runs, because setUnRead dereferences it.
     */
    protected DropFake tvUnread;

    public RoomMsgRecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void setUnRead(int unreadNum) {
        tvUnread.setVisibility(unreadNum > 0 ? View.VISIBLE : View.GONE);
        // Example: 150 shows "99+" and 99 shows "99". A count of 0 still gets the text "0" but
        // stays hidden.
        tvUnread.setText(unreadNum > 99 ? "99+" : String.valueOf(unreadNum));
    }
}
