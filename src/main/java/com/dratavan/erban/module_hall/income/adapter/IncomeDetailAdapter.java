/*
 * Fills the gift grid on the income detail screen; each cell shows a gift picture, its name, a
 * two-colour diamond price, and the gift count prefixed with X.
 */
package com.dratavan.erban.module_hall.income.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.module_hall.income.bean.IncomeGiftInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class IncomeDetailAdapter extends BaseQuickAdapter<IncomeGiftInfo, BaseViewHolder> {

    public IncomeDetailAdapter(@Nullable List<IncomeGiftInfo> data) {
        super(R.layout.item_income_gift, data);
    }

    /**
     * Builds the price text with the number in the app colour and the unit in grey. Above 10000,
     * the number is divided by 10000 and truncated to two decimals, and the unit is the
     * three-character 万钻石, so 123456 gives 12.34万钻石 with spans 0 to 5 and 5 to 8. Otherwise the
     * unit is the two-character 钻石, so 800 gives spans 0 to 3 and 3 to 5. The span end offsets
     * depend on the unit lengths and must change if the suffix text does.
     */
    private SpannableString formatDiamond(long price) {
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.appColor));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_999999));
        SpannableString ss;
        if (price > 10000) {
            String priceText = BigDecimal.valueOf(price).movePointLeft(4).setScale(2, RoundingMode.DOWN).toString();
            ss = new SpannableString(priceText + "万钻石");
            ss.setSpan(colorSpan1, 0, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorSpan2, priceText.length(), priceText.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            String priceText = String.valueOf(price);
            ss = new SpannableString(priceText + "钻石");
            ss.setSpan(colorSpan1, 0, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorSpan2, priceText.length(), priceText.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    @Override
    protected void convert(BaseViewHolder holder, IncomeGiftInfo item) {
        if (item == null) return;

        ImageLoader2.loadImageIfAlive(mContext, item.getPicUrl(), (ImageView) holder.getView(R.id.iv_gift));
        holder.setText(R.id.tv_gift_name, item.getGiftName());
        // The span uses mContext colours, so it is built per bind, not cached across items.
        holder.setText(R.id.tv_gift_gold, formatDiamond(item.getGoldPrice()));
        holder.setText(R.id.tv_gift_num, "X" + item.getGiftNum());
    }
}
