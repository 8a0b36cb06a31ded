/*
 * Binds red packet rows into the recharge row layout: the type text, the packet number as a
 * plus-signed yuan amount, and the full creation time.
 */
package com.dratavan.erban.bills.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.RedBagInfo;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

import java.util.List;

public class RedBagBillsAdapter extends BillBaseAdapter {

    public RedBagBillsAdapter(List<BillItemEntity> data) {
        super(data);
        addItemType(BillItemEntity.ITEM_NORMAL, R.layout.list_charge_bills_item);
    }

    @Override
    public void convertContent(BaseViewHolder helper, BillItemEntity item) {
        RedBagInfo incomeInfo = item.mRedBagInfo;
        if (incomeInfo == null) {
            // Items without red packet info are left unbound.
            return;
        }
        // For example, a packet number of 10 reads "+10元".
        helper.setText(R.id.tv_gold, incomeInfo.getTypeStr())
                .setText(R.id.tv_money, "+" + incomeInfo.getPacketNum() + "元")
                .setText(R.id.tv_charge_time, TimeFormatUtils.formatDateTime(incomeInfo.getCreateTime()));

    }
}
