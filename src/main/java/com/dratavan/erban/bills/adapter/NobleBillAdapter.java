/*
 * Binds noble bill rows into the recharge row layout, using the server-supplied operation and
 * payment strings and the full record time.
 */
package com.dratavan.erban.bills.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.NobleBillListInfo;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

import java.util.List;

public class NobleBillAdapter extends BillBaseAdapter {

    public NobleBillAdapter(List<BillItemEntity> data) {
        super(data);
        addItemType(BillItemEntity.ITEM_NORMAL, R.layout.list_charge_bills_item);
    }

    @Override
    public void convertContent(BaseViewHolder helper, BillItemEntity item) {
        NobleBillListInfo.NobleBillInfo nobleBillInfo = item.nobleBillInfo;
        // Items without noble bill info are left unbound.
        if (nobleBillInfo == null) {
            return;
        }
        // Both texts are shown exactly as supplied, with no prefix or unit added here.
        helper.setText(R.id.tv_gold, nobleBillInfo.getOptStr())
                .setText(R.id.tv_money, nobleBillInfo.getPayStr())
                .setText(R.id.tv_charge_time, TimeFormatUtils.formatDateTime(nobleBillInfo.getRecordTime()));
    }
}
