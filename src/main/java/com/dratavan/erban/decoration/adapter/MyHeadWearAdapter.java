/*
 * Binds owned head wear rows: convert loads the picture via NobleUtil.loadHeadWear, registers the
 * use button and sets the tag from the label type. It then treats status 2 as expired when setting
 * the button and the expiry text. Layout and binding variable ids come from the caller.
 */
package com.dratavan.erban.decoration.adapter;

import android.view.View;

import com.dratavan.erban.R;
import com.dratavan.erban.bindadapter.BaseAdapter;
import com.dratavan.erban.bindadapter.BindingViewHolder;
import com.dratavan.erban.databinding.ItemMyHeadWearBinding;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.noble.NobleUtil;

/**
 * 我的头饰适配器
 */

public class MyHeadWearAdapter extends BaseAdapter<HeadWearInfo> {

    public MyHeadWearAdapter(int layoutId, int dataBindingBrId) {
        super(layoutId, dataBindingBrId);
    }

    @Override
    protected void convert(BindingViewHolder holder, HeadWearInfo item) {
        super.convert(holder, item);
        ItemMyHeadWearBinding binding = (ItemMyHeadWearBinding) holder.getBinding();
        NobleUtil.loadHeadWear(item.getPic(), binding.headWearIcon);
        holder.addOnClickListener(R.id.tv_used);
        // Types 1 to 4 show the new, discount, limit and exclusive marks, 0 hides the tag, and
        // other values leave it unchanged.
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

        // Status 2 gives a hidden, disabled button with the invalid background; any other status
        // makes it visible and enabled but keeps its last background and text.
        if (item.getStatus() == 2) {
            binding.tvUsed.setVisibility(View.GONE);
            binding.tvUsed.setEnabled(false);
            binding.tvUsed.setBackgroundResource(R.drawable.bg_my_head_invalid);
            binding.tvUsed.setText("使用");
        } else {
            binding.tvUsed.setVisibility(View.VISIBLE);
            binding.tvUsed.setEnabled(true);
        }

        if (item.getStatus() == 2){
            binding.tvExpire.setText(mContext.getString(R.string.past_due));
        }else {
            String days = "";
            // Unlike the bubble list, counts over 99 keep their value and gain a plus sign, e.g.
            // 120 shows as 120+ and 7 as 7.
            if (item.getExpireDays() > 99){
                days = item.getExpireDays() + "+";
            }else {
                days = item.getExpireDays() + "";
            }
            binding.tvExpire.setText(mContext.getString(R.string.decoration_remainder) + days + mContext.getString(R.string.day));
        }
    }
}
