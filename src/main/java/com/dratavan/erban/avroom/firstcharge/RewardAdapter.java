/*
 * Binds first-charge reward items into the item_first_charge_reward layout, showing a picture with
 * rounded corners, a name and an optional time line.
 */
package com.dratavan.erban.avroom.firstcharge;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.pay.bean.FirstChargeReward;
import com.dratavan.xchat_android_core.utils.LogUtils;
import com.dratavan.xchat_android_core.utils.TextUtils;

public class RewardAdapter extends BaseQuickAdapter<FirstChargeReward, BaseViewHolder> {

    public RewardAdapter() {
        super(R.layout.item_first_charge_reward);
    }

    @Override
    protected void convert(BaseViewHolder helper, FirstChargeReward item) {
        LogUtils.d(item.toString());
        // The corner radius is 8dp converted to pixels for the current screen, and default_cover
        // is passed as the default image.
        ImageLoader2.loadWithTransform(mContext,
                item.getShowPir(),
                (ImageView) helper.getView(R.id.iv_pic),
                R.drawable.default_cover,
                ScreenUtil.dip2px(8.0F));
        // setGone takes a visibility flag here, so the time view shows only when the time text is
        // not empty.
        helper.setText(R.id.tv_name, item.getShowText())
                .setText(R.id.tv_time, item.getShowTime())
                .setGone(R.id.tv_time, !TextUtils.isEmptyText(item.getShowTime()));
    }
}
