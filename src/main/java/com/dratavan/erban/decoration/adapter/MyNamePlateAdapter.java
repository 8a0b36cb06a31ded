/*
 * Binds each nameplate entry to a list row: its name, its cover image, a use button whose look
 * follows the using flag, and a counter that shows either past-due or the days left. Taps on the
 * button go to the host through the adapter's child-click listener, not through code here.
 */
package com.dratavan.erban.decoration.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.decoration.nameplate.bean.NamePlateInfo;

public class MyNamePlateAdapter extends BaseQuickAdapter<NamePlateInfo.NameplateListBean, BaseViewHolder> {

    public MyNamePlateAdapter() {
        super(R.layout.item_nameplate_normal);
    }

    @Override
    protected void convert(BaseViewHolder helper, NamePlateInfo.NameplateListBean item) {
        // Registers tv_used for child clicks, so the screen's item-child-click listener decides
        // what using a nameplate does.
        helper.addOnClickListener(R.id.tv_used);
        helper.setText(R.id.tv_nameplate_name, item.getNameplateName());
        ImageView headWearResp = helper.getView(R.id.iv_nameplate_cover);
        // Every row reloads its cover because holders are recycled across items.
        GlideApp.with(mContext).load(item.getNameplateImage()).into(headWearResp);
        TextView usingText = helper.getView(R.id.tv_used);
        // The using flag picks the background, text colour and label together. The expired branch
        // below then overrides these for expired entries, so the order matters.
        usingText.setBackgroundResource(item.isUsing() ? R.drawable.bg_common_cancel : R.drawable.bg_my_head_buy);
        usingText
                .setTextColor(item.isUsing() ? mContext.getResources().getColor(R.color.appColor) : mContext.getResources().getColor(R.color.white));
        usingText.setText(item.isUsing() ? R.string.label_used : R.string.label_can_use);
        // Expired entries hide and disable the button. The label is reset to a fixed string
        // because a recycled view may still carry the in-use text.
        if (item.isIsExpired()) {
            helper.setText(R.id.tv_counters, mContext.getString(R.string.past_due));
            usingText.setVisibility(View.GONE);
            usingText.setEnabled(false);
            usingText.setBackgroundResource(R.drawable.bg_my_head_invalid);
            usingText.setText("使用");
        } else {
            helper.setText(R.id.tv_counters, mContext.getString(R.string.past_due));
            String dayText = "";
            // Counts above 99 get a plus sign appended, so 120 shows "120+" and 7 shows "7".
            dayText = item.getExpireDays() > 99 ? item.getExpireDays() + "+" : "" + item.getExpireDays();
            helper.setText(R.id.tv_counters,
                    mContext.getString(R.string.decoration_remainder) + dayText + mContext.getString(R.string.day));
            // Visibility and enabled state are restored explicitly, because a recycled holder may
            // have been hidden by an expired item.
            usingText.setVisibility(View.VISIBLE);
            usingText.setEnabled(true);
        }

    }
}
