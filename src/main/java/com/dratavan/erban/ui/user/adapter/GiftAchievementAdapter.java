/*
 * Binds a mixed list of gift-achievement rows for a RecyclerView: type 1 is a section title, type
 * 2 an achievement card and type 3 a divider. convert dispatches on the item type; the divider has
 * a layout but nothing to bind. A card reads a GiftAchievementInfoSub from the item's data and
 * picks masked, grayed styling or plain styling from its status and the item's mask URL. Taps on a
 * card container reach the adapter's child-click listener.
 */
package com.dratavan.erban.ui.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.RectRoundImageView;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.xchat_android_core.user.bean.GiftAchievementInfoSub;
import com.dratavan.xchat_android_core.user.bean.GiftAchievementItem;

import java.util.List;

public class GiftAchievementAdapter extends BaseMultiItemQuickAdapter<GiftAchievementItem, BaseViewHolder> {

    public GiftAchievementAdapter(List<GiftAchievementItem> data) {
        super(data);
        // These numbers must match what GiftAchievementItem.getItemType returns, since convert
        // switches on the same values.
        addItemType(1, R.layout.layout_gift_achievement_title);
        addItemType(2, R.layout.item_gift_achievement);
        addItemType(3, R.layout.layout_divider_achievement);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftAchievementItem item) {
        if (item == null) {
            return;
        }
        // Type 3 has no case, so divider rows keep their static layout unbound.
        switch (item.getItemType()) {
            case 1:
                bindAchievementTitle(helper, item);
                break;
            case 2:
                bindAchievement(helper, item);
                break;
        }
    }

    private void bindAchievement(BaseViewHolder helper, GiftAchievementItem item) {
        if (item == null) {
            return;
        }
        // The cast expects type-2 items to carry a GiftAchievementInfoSub; any other payload
        // throws ClassCastException.
        GiftAchievementInfoSub data = (GiftAchievementInfoSub) item.getData();
        if (data == null) {
            return;
        }
        GlideImageHelper.loadImageDefault((RectRoundImageView) helper.getView(R.id.rriv_gift), data.getPicUrl());
        ImageView bg = helper.getView(R.id.iv_bg_achievement);
        ImageView mask = helper.getView(R.id.iv_mask);
        // The mask and gray background are used only when status is true and a mask URL exists;
        // otherwise the mask is hidden. Both branches set the mask visibility, background and text
        // color, so a recycled card never keeps styling from an earlier row.
        if (data.isStatus() && !TextUtils.isEmpty(item.getmMaskUrl())) {
            GlideImageHelper.loadImageDefault(mask, item.getmMaskUrl());
            mask.setVisibility(View.VISIBLE);
            GlideImageHelper.loadImageDefault(bg, item.getmGrayBgUrl());
            helper.setTextColor(R.id.tv_gift_name, ContextCompat.getColor(mContext, R.color.color_common_text_light_gray));
        } else {
            mask.setVisibility(View.GONE);
            GlideImageHelper.loadImageDefault(bg, item.getmBgUrl());
            helper.setTextColor(R.id.tv_gift_name, ContextCompat.getColor(mContext, R.color.color_common_text_gray));
        }
        helper.setText(R.id.tv_gift_name, data.getGiftName());
        helper.setText(R.id.tv_gift_num, data.getGiftSum() + "");
        // With this library's setGone, true shows the view, so the tips icon appears only when the
        // tip text is non-empty.
        helper.setGone(R.id.iv_achievement_tips, !TextUtils.isEmpty(data.getTip()));
        helper.addOnClickListener(R.id.cl_container_gift_achievement);
    }

    private void bindAchievementTitle(BaseViewHolder helper, GiftAchievementItem item) {
        // Title rows carry their text directly as the item's data.
        helper.setText(R.id.tv_gift_achievement_title, (String) item.getData());
    }
}
