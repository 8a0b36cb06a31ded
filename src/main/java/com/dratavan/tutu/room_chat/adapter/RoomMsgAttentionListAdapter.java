/*
 * Binds each followed user's nick and description into an attention_item_new row, using the
 * msg_no_user_desc string when the description is null. It hides tv_find_him and routes taps on
 * rly to the child click listener.
 */
package com.dratavan.tutu.room_chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;

import java.util.List;

/**
 * 房间内私聊页的关注列表：一行一个关注的人，点行打开和他的房间私聊。
 */
public class RoomMsgAttentionListAdapter extends BaseQuickAdapter<AttentionInfo, BaseViewHolder> {

    /**
     * The given list becomes the adapter's rows.
     */
    public RoomMsgAttentionListAdapter(List<AttentionInfo> data) {
        super(R.layout.attention_item_new, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AttentionInfo item) {
        holder.setText(R.id.tv_userName, item.getNick())
                .setText(R.id.tv_user_desc, item.getUserDesc() != null ? item.getUserDesc()
                        : holder.itemView.getContext().getString(R.string.msg_no_user_desc))
                .setGone(R.id.tv_find_him, false)
                .addOnClickListener(R.id.rly);
    }
}
