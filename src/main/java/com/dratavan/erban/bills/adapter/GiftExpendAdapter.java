/*
 * Binds sent-gift rows: the gold spent, formatted through a string resource, the receiver's
 * nickname, the gift name and picture, and the time of day. The day itself comes from the base
 * adapter's date header rows.
 */
package com.dratavan.erban.bills.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.ExpendInfo;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

import java.util.List;

public class GiftExpendAdapter extends BillBaseAdapter {

    public GiftExpendAdapter(List<BillItemEntity> data) {
        super(data);
        addItemType(BillItemEntity.ITEM_NORMAL, R.layout.list_expend_gift_item);
    }

    @Override
    public void convertContent(BaseViewHolder helper, BillItemEntity item) {
        ExpendInfo expendInfo = item.mGiftExpendInfo;
        // Items without gift expend info are left unbound.
        if (expendInfo == null) {
            return;
        }
        // Uses the same row layout as `GiftIncomeAdapter`, but fills the amount from `getGoldNum`
        // and labels the other user as the receiver.
        helper.setText(R.id.tv_gift_income, mContext.getString(R.string.gift_out_gold_number_format, expendInfo.getGoldNum()))
                .setText(R.id.tv_send_name, "收礼人 " + expendInfo.getTargetNick())
                .setText(R.id.tv_user_name, expendInfo.getGiftName())
                .setText(R.id.gift_date, TimeFormatUtils.formatTime(expendInfo.getRecordTime(), "HH:mm:ss"))
                .setText(R.id.gold, R.string.gift_expend_gold);
        ImageView img = helper.getView(R.id.img_avatar);
        // Unlike the avatar rows, the gift picture is loaded with `loadImageIfAlive`.
        ImageLoader2.loadImageIfAlive(mContext, expendInfo.getGiftPic(), img);
    }


}
