/*
 * Renders each charge product as a grid cell: the cell is hidden when the product name is empty;
 * otherwise it shows the name without the fixed text "钻石" and the price formatted through
 * R.string.charge_number. The cell's selected state follows isSelected, which ChargeActivity sets
 * before refreshing the adapter.
 */
package com.dratavan.erban.ui.pay;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.pay.bean.ChargeBean;

public class ChargeAdapter extends BaseQuickAdapter<ChargeBean, BaseViewHolder> {

    ChargeAdapter() {
        super(R.layout.list_item_charge);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeBean item) {
        if (item == null) {
            return;
        }
        // Hidden cells are the same items that ChargeActivity.selectCharge refuses to select.
        helper.setVisible(R.id.ll_gold_charge, !TextUtils.isEmpty(item.getProdName()));
        // prodName is read directly here, and a null name is shown as empty, matching the check
        // above.
        helper.setText(R.id.tv_money_gold, item.prodName == null ? "" : item.prodName.replace("钻石", "")).setText(R.id.cb_money, mContext.getString(R.string.charge_number, item.money));
        ((LinearLayout) helper.getView(R.id.ll_gold_charge)).setSelected(item.isSelected);
    }
}
