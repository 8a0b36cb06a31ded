/*
 * Binds red packet withdrawal rows, showing the packet number as the diamonds withdrawn, along
 * with the full creation time.
 */
package com.dratavan.erban.bills.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.RedBagInfo;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

public class WithdrawRedBillsAdapter extends BillBaseAdapter {


    @Override
    public void convertContent(BaseViewHolder helper, BillItemEntity item) {
        RedBagInfo redBagInfo = item.mRedBagInfo;
        if (redBagInfo == null) {
            return;
        }
        // Reads `mRedBagInfo`, the same field `RedBagBillsAdapter` uses, but shows the packet
        // number in the withdrawal text.
        helper.setText(R.id.tv_diamondNum, "提现" + redBagInfo.getPacketNum() + "钻石")
                .setText(R.id.tv_date, TimeFormatUtils.formatDateTime(redBagInfo.getCreateTime()));

    }

    /**
     * Protected, so only subclasses or this package can create it; no initial list is passed up.
     */
    protected WithdrawRedBillsAdapter() {
        super(null);
    }
}
