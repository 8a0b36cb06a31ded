/*
 * Binds owned chat bubble rows with a fixed layout: convert loads the bubble picture through
 * ImageLoader2, registers the use button, shows the tag by label type, then sets the button and
 * expiry text from the expired flag. The layout and binding variable id 6 go to the base adapter
 * together.
 */
package com.dratavan.erban.decoration.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.dratavan.erban.R;
import com.dratavan.erban.bindadapter.BaseAdapter;
import com.dratavan.erban.bindadapter.BindingViewHolder;
import com.dratavan.erban.databinding.ItemMyChatBubbleBinding;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.decoration.bean.ChatBubbleInfo;

/**
 * 聊天气泡适配器
 */

public class MyChatBubbleAdapter extends BaseAdapter<ChatBubbleInfo> {
    public MyChatBubbleAdapter() {
        super(R.layout.item_my_chat_bubble, 6);
    }

    @Override
    protected void convert(@NonNull BindingViewHolder holder, ChatBubbleInfo item) {
        super.convert(holder, item);
        ItemMyChatBubbleBinding binding = (ItemMyChatBubbleBinding)holder.getBinding();
        ImageLoader2.loadImageIfAlive(mContext, item.getBubbleUrl(), binding.bubbleImage);
        holder.addOnClickListener(R.id.tv_used);
        // Label type 0 hides the tag, and 1 to 4 choose the new, discount, limit or exclusive
        // mark.
        if (item.getLabelType() == 0){
            binding.tagIcon.setVisibility(View.GONE);
        }else if (1 == item.getLabelType()){
            binding.tagIcon.setVisibility(View.VISIBLE);
            binding.tagIcon.setImageResource(R.drawable.ic_mark_new);
        }else if (2 == item.getLabelType()){
            binding.tagIcon.setVisibility(View.VISIBLE);
            binding.tagIcon.setImageResource(R.drawable.ic_mark_discount);
        }else if(3 == item.getLabelType()){
            binding.tagIcon.setVisibility(View.VISIBLE);
            binding.tagIcon.setImageResource(R.drawable.ic_mark_limit);
        }else if (4 == item.getLabelType()){
            binding.tagIcon.setVisibility(View.VISIBLE);
            binding.tagIcon.setImageResource(R.drawable.ic_mark_exclusive);
        }
        // An expired bubble gets a hidden, disabled use button with its text reset; an active one
        // only regains visibility and enabled state and keeps whatever text it had.
        if (item.isHasExpired()) {
            binding.tvUsed.setVisibility(View.GONE);
            binding.tvUsed.setEnabled(false);
            binding.tvUsed.setText("使用");
        } else {
            binding.tvUsed.setVisibility(View.VISIBLE);
            binding.tvUsed.setEnabled(true);
        }

        if (item.isHasExpired()){
            binding.tvExpire.setText(mContext.getString(R.string.past_due));
        }else {
            String days = "";
            // Day counts are capped in the text, e.g. 120 shows as 99+ while 30 shows as 30,
            // placed between the remainder prefix and the day string.
            if (item.getExpireDays() > 99){
                days = "99+";
            }else {
                days = item.getExpireDays() + "";
            }
            binding.tvExpire.setText(mContext.getString(R.string.decoration_remainder) + days + mContext.getString(R.string.day));
        }

    }

}
