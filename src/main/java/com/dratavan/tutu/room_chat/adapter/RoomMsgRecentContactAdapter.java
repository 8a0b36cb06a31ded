/*
 * Takes RecentContactAdapter's behaviour and swaps only the row layouts. Chats with a user get the
 * in-room list item with CommonRecentViewHolder; team chats get the in-room team item with
 * RoomMsgTeamRecentViewHolder.
 */
package com.dratavan.tutu.room_chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.recent.adapter.RecentContactAdapter;
import com.dratavan.erban.ui.im.recent.holder.CommonRecentViewHolder;

import java.util.List;

/**
 * 房间内的最近联系人列表：同 RecentContactAdapter，行用房间内的布局，群行的未读数可拖动消掉。
 */
public class RoomMsgRecentContactAdapter extends RecentContactAdapter {

    public RoomMsgRecentContactAdapter(RecyclerView recyclerView, List<RecentContact> data) {
        super(recyclerView, data);
        // The same item types as RecentContactAdapter: 1 a chat with a user, 2 a team.
        addItemType(1, R.layout.room_msg_nim_recent_contact_list_item, CommonRecentViewHolder.class);
        // Registered after super(), so these are the last registrations made for types 1 and 2.
        addItemType(2, R.layout.room_msg_nim_recent_contact_team_list_item, RoomMsgTeamRecentViewHolder.class);
    }
}
