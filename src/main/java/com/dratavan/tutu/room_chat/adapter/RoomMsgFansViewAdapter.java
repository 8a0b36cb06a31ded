/*
 * Binds each fan's nick and description into a fans_list_item_new row, using the msg_no_user_desc
 * string when the description is null. It hides attention_img and routes taps on rly to the child
 * click listener.
 */
package com.dratavan.tutu.room_chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.user.bean.FansInfo;

import java.util.List;

/**
 * 房间内私聊页的粉丝列表：一行一个粉丝，点行打开和他的房间私聊。
 */
public class RoomMsgFansViewAdapter extends BaseQuickAdapter<FansInfo, BaseViewHolder> {

    /**
     * The given list becomes the adapter's rows.
     */
    public RoomMsgFansViewAdapter(List<FansInfo> data) {
        super(R.layout.fans_list_item_new, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FansInfo item) {
        holder.setText(R.id.tv_userName, item.getNick())
                .setText(R.id.tv_user_desc, item.getUserDesc() != null ? item.getUserDesc()
                        : holder.itemView.getContext().getString(R.string.msg_no_user_desc))
                .setGone(R.id.attention_img, false)
                .addOnClickListener(R.id.rly);
    }
}
