/*
 * Binds withdrawal rows: the full record time, the diamonds withdrawn in a fixed text, and the
 * money received as a plus-signed yuan amount.
 */
package com.dratavan.erban.bills.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.IncomeInfo;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

import java.util.List;

public class WithdrawBillsAdapter extends BillBaseAdapter {


    public WithdrawBillsAdapter(List<BillItemEntity> data) {
        super(data);
        addItemType(BillItemEntity.ITEM_NORMAL, R.layout.list_withdraw_bills_item);
    }

    @Override
    public void convertContent(BaseViewHolder helper, BillItemEntity item) {
        IncomeInfo incomeInfo = item.mWithdrawInfo;
        if (incomeInfo == null) {
            // Items without withdrawal info are left unbound.
            return;
        }
        // For example, 200 diamonds and 20 money read "提现200钻石" and "+20元".
        helper.setText(R.id.tv_date, TimeFormatUtils.formatDateTime(incomeInfo.getRecordTime()))
                .setText(R.id.tv_diamondNum, "提现" + incomeInfo.getDiamondNum() + "钻石")
                .setText(R.id.tv_money, "+" + incomeInfo.getMoney() + "元");

    }
}
