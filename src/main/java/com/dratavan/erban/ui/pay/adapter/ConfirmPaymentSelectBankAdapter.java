/*
 * Binds one bank card per row for payment confirmation. The bank logo is loaded into the image
 * view, and the label shows the bank name followed by the last four card digits in parentheses.
 */
package com.dratavan.erban.ui.pay.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.bank_card.bean.BankCardBean;

import java.util.List;

public class ConfirmPaymentSelectBankAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder> {


    public ConfirmPaymentSelectBankAdapter(int layoutId, @Nullable List<BankCardBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean bankCardBean) {
        if (bankCardBean == null) {
            return;
        }
        ImageView imageView = helper.getView(R.id.iv_bank_image);
        ImageLoader2.loadImageIfAlive(mContext,bankCardBean.getBankLogo(),imageView);
        TextView tv = helper.getView(R.id.tv_bank_name);

        String bankCardNo = bankCardBean.getBankCardNo();
        // A null, empty or shorter-than-four number leaves the parentheses empty. For example,
        // "6222001234" keeps "1234", which gives "BankName(1234)".
        if (TextUtils.isEmpty(bankCardNo) || bankCardNo.length() < 4) {
            bankCardNo = "";
        } else {
            bankCardNo = bankCardNo.substring(bankCardNo.length() - 4);
        }
        // A missing bank name becomes an empty string, so the format never prints "null" before
        // the digits.
        tv.setText(String.format("%s(%s)", !TextUtils.isEmpty(bankCardBean.getBankName()) ? bankCardBean.getBankName() : "", bankCardNo));

    }
}
