/*
 * Binds recharge rows: the gold count in a fixed text, the display string for the price, and the
 * full record date and time.
 */
package com.dratavan.erban.bills.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.ExpendInfo;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

import java.util.List;

public class ChargeBillsAdapter extends BillBaseAdapter {

    public ChargeBillsAdapter(List<BillItemEntity> data) {
        super(data);
        addItemType(BillItemEntity.ITEM_NORMAL, R.layout.list_charge_bills_item);
    }

    @Override
    public void convertContent(BaseViewHolder helper, BillItemEntity item) {
        ExpendInfo chargeExpendInfo = item.mChargeExpendInfo;
        // Rows with no charge info are left unbound.
        if (chargeExpendInfo == null) {
            return;
        }
        // For example, a gold count of 100 reads "充值100钻石".
        helper.setText(R.id.tv_gold, "充值" + chargeExpendInfo.getGoldNum() + "钻石")
                .setText(R.id.tv_money, chargeExpendInfo.getShowStr())
                .setText(R.id.tv_charge_time, TimeFormatUtils.formatDateTime(chargeExpendInfo.getRecordTime()));
    }
}
