/*
 * Overrides only createAdapter from RecentContactsFragment. It returns
 * RoomMsgRecentContactAdapter, so the rows get the in-room layouts.
 */
package com.dratavan.tutu.room_chat.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dratavan.erban.ui.im.recent.RecentContactsFragment;
import com.dratavan.erban.ui.im.recent.adapter.RecentContactAdapter;
import com.dratavan.tutu.room_chat.adapter.RoomMsgRecentContactAdapter;

import java.util.List;

/**
 * 房间内的最近联系人列表，行用房间内的布局。
 */
public class RoomMsgRecentContactsFragment extends RecentContactsFragment {

    /**
     * Takes no arguments; the fragment reads nothing from a Bundle.
     */
    public static RoomMsgRecentContactsFragment newInstance() {
        return new RoomMsgRecentContactsFragment();
    }

    @Override
    protected RecentContactAdapter createAdapter(RecyclerView recyclerView, List<RecentContact> data) {
        return new RoomMsgRecentContactAdapter(recyclerView, data);
    }
}
