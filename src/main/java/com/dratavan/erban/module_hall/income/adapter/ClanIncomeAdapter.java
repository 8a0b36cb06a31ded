/*
 * Renders one clan income row per ClanIncomeInfo: three income figures, a rank taken from the row
 * position, the hall name and avatar, and sender counts.
 */
package com.dratavan.erban.module_hall.income.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.module_hall.income.bean.ClanIncomeInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @Description: 部族收入
 */
public class ClanIncomeAdapter extends BaseQuickAdapter<ClanIncomeInfo, BaseViewHolder> {

    public ClanIncomeAdapter() {
        super(R.layout.item_clan_income);
    }

    /**
     * Above 10000, the value is divided by 10000 and cut, not rounded, to two decimals with a 万
     * suffix, so 123456.0 becomes +12.34万. Values up to and including 10000 print as the plain
     * double, so 10000.0 shows as +10000.0.
     */
    private String formatIncome(double income) {
        if (income > 10000) {
            return "+" + BigDecimal.valueOf(income).movePointLeft(4).setScale(2, RoundingMode.DOWN).toString() + "万";
        }
        return "+" + income;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClanIncomeInfo item) {
        helper.setText(R.id.tv_bag_income, formatIncome(item.getBagIncome()))
                .setText(R.id.tv_normal_gift_income, formatIncome(item.getNormalGiftIncome()))
                .setText(R.id.tv_room_income, formatIncome(item.getRoomIncome()))
                .setText(R.id.tv_hall_number, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.tv_hall_name, item.getHallName())
                .setText(R.id.tv_send_gift_number, item.getGiftUv())
                .setText(R.id.tv_new_user_send_gift_number, String.valueOf(item.getNewUserSendGiftNum()));

        ImageLoader2.loadImageIfAlive(mContext, item.getHallAvatar(), (ImageView) helper.getView(R.id.iv_hall_avatar));
    }
}
