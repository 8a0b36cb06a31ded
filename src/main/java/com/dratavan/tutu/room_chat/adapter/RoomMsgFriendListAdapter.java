/*
 * Binds each friend's nick and description into a list_item_friend_new row, using the
 * msg_no_user_desc string when the description is null. Taps on container go to the child click
 * listener.
 */
package com.dratavan.tutu.room_chat.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

/**
 * 房间内私聊页的好友列表：一行一个好友，点行打开和他的房间私聊。
 */
public class RoomMsgFriendListAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public RoomMsgFriendListAdapter(Activity activity) {
        // No list is passed in, so the adapter starts with no rows.
        super(R.layout.list_item_friend_new);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfo item) {
        holder.setText(R.id.tv_userName, item.getNick())
                .setText(R.id.tv_user_desc, item.getUserDesc() != null ? item.getUserDesc()
                        : holder.itemView.getContext().getString(R.string.msg_no_user_desc))
                .addOnClickListener(R.id.container);
    }
}
