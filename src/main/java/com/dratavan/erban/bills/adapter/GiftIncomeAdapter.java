/*
 * Binds received-gift rows in the shared gift layout: the diamonds earned, the sender's nickname,
 * the gift name and picture, and the time of day under the base adapter's date headers.
 */
package com.dratavan.erban.bills.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.IncomeInfo;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

import java.util.List;

public class GiftIncomeAdapter extends BillBaseAdapter {

    public GiftIncomeAdapter(List<BillItemEntity> data) {
        super(data);
        addItemType(BillItemEntity.ITEM_NORMAL, R.layout.list_expend_gift_item);
    }

    @Override
    public void convertContent(BaseViewHolder helper, BillItemEntity item) {
        IncomeInfo incomeInfo = item.mGiftInComeInfo;
        // Items without gift income info are left unbound.
        if (incomeInfo == null) {
            return;
        }
        // The amount comes from `getDiamondNum` rather than the gold count, and the label is
        // `gift_income_gold`, which mirrors the sent-gift adapter's fields.
        helper.setText(R.id.tv_gift_income, mContext.getString(R.string.gift_in_gold_number_format, incomeInfo.getDiamondNum()))
                .setText(R.id.tv_send_name, "送礼人 " + incomeInfo.getTargetNick())
                .setText(R.id.tv_user_name, incomeInfo.getGiftName())
                .setText(R.id.gift_date, TimeFormatUtils.formatTime(incomeInfo.getRecordTime(), "HH:mm:ss"))
                .setText(R.id.gold, R.string.gift_income_gold);
        ImageView img = helper.getView(R.id.img_avatar);
        ImageLoader2.loadImageIfAlive(mContext, incomeInfo.getGiftPic(), img);
    }


}
