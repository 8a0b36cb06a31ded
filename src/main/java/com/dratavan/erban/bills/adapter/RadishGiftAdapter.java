/*
 * Binds radish gift rows in the shared gift layout. The description, gift name, picture and
 * creation time are always set, and a mode fixed at construction decides whether the amount slot
 * shows a gift count or an amount with its currency.
 */
package com.dratavan.erban.bills.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.RadishGiftInfo;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

import java.util.List;

public class RadishGiftAdapter extends BillBaseAdapter {

    /**
     * Set once in the constructor; only the value 2 is tested, and every other value takes the
     * amount path.
     */
    private byte displayMode;

    public RadishGiftAdapter(List<BillItemEntity> data, byte displayMode) {
        super(data);
        this.displayMode = displayMode;
        addItemType(BillItemEntity.ITEM_NORMAL, R.layout.list_expend_gift_item);
    }

    @Override
    public void convertContent(BaseViewHolder helper, BillItemEntity item) {
        RadishGiftInfo radishGiftInfo = item.mRadishGiftInfo;
        if (radishGiftInfo == null) {
            // Items without radish gift info are left unbound.
            return;
        }

        helper.setText(R.id.tv_send_name, radishGiftInfo.getDescribeStr())
                .setText(R.id.tv_user_name, radishGiftInfo.getGiftName())
                .setText(R.id.gift_date, TimeFormatUtils.formatTime(radishGiftInfo.getCreateTime(), "HH:mm:ss"));

        // Colours are resolved on every bind, so they follow the current context's resources.
        int color = ContextCompat.getColor(mContext, R.color.appColor);
        int color2 = ContextCompat.getColor(mContext, R.color.color_333333);
        // display mode 2 shows the gift count instead of an amount
        helper.setTextColor(R.id.tv_gift_income, displayMode == 2 ? color : color2)
                .setText(R.id.tv_gift_income, displayMode == 2 ? "x" + radishGiftInfo.getGiftNum() : radishGiftInfo.getAmountStr())
                .setText(R.id.gold, displayMode == 2 ? "" : radishGiftInfo.getCurrencyStr());
        ImageView img = helper.getView(R.id.img_avatar);
        ImageLoader2.loadImageIfAlive(mContext, radishGiftInfo.getGiftPicUrl(), img);
    }
}
