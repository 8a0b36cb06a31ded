/*
 * Renders one row per room member with anchor and room diamond income, an ID: label, a 1-based
 * rank from the row position, the nickname and the avatar.
 */
package com.dratavan.erban.module_hall.income.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.module_hall.income.bean.SingleRoomIncomeInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @Description: 每日收入Adapter
 */
public class SingleRoomIncomeAdapter extends BaseQuickAdapter<SingleRoomIncomeInfo, BaseViewHolder> {

    public SingleRoomIncomeAdapter() {
        super(R.layout.item_single_room_income);
    }

    /**
     * Values above 10000 become ten-thousands cut to two decimals with 万, so 56789.0 shows as
     * +5.67万; smaller values print as the raw double with a plus sign.
     */
    private String formatIncome(double income) {
        if (income > 10000) {
            return "+" + BigDecimal.valueOf(income).movePointLeft(4).setScale(2, RoundingMode.DOWN).toString() + "万";
        }
        return "+" + income;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleRoomIncomeInfo item) {
        helper.setText(R.id.tv_author_income, formatIncome(item.getAnchorDiamondNum()))
                .setText(R.id.tv_room_income, formatIncome(item.getRoomDiamondNum()))
                .setText(R.id.tv_user_id, "ID:" + item.getErbanNo())
                .setText(R.id.tv_hall_number, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.tv_user_name, item.getNick());

        ImageLoader2.loadImageIfAlive(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_hall_avatar));
    }
}
