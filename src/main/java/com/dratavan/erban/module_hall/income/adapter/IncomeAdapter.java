/*
 * Renders member income rows: avatar, rank text, a nickname shortened to four characters, the
 * formatted id, total gold, and a click target routed through the adapter.
 */
package com.dratavan.erban.module_hall.income.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.module_hall.income.bean.IncomeInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * description：收入adapter
 */
public class IncomeAdapter extends BaseQuickAdapter<IncomeInfo, BaseViewHolder> {

    public IncomeAdapter(Context context, @Nullable List<IncomeInfo> data) {
        super(R.layout.item_income);
    }

    /**
     * Above 10000, the number is divided by 10000 and truncated to two decimals with 万, so 25000
     * gives 2.50万 and 123456 gives 12.34万; 10000 and below stay as the plain number.
     */
    private String formatGold(long num) {
        if (num > 10000) {
            return BigDecimal.valueOf(num).movePointLeft(4).setScale(2, RoundingMode.DOWN).toString() + "万";
        }
        return String.valueOf(num);
    }

    @Override
    protected void convert(BaseViewHolder holder, IncomeInfo item) {
        if (item == null) return;

        ImageLoader2.loadAvatarWithMode(mContext, item.getAvatar(), (ImageView) holder.getView(R.id.iv_avatar), true);
        holder.setText(R.id.tv_row_num, item.getRowNum());
        String nick = item.getNick();
        // Names longer than four characters keep the first four plus three dots, so a
        // six-character name shows four characters and an ellipsis; null or empty names pass
        // through unchanged.
        if (!TextUtils.isEmpty(nick) && nick.length() > 4) {
            nick = nick.substring(0, 4) + "...";
        }
        holder.setText(R.id.tv_name, nick);
        holder.setText(R.id.tv_num, String.format(mContext.getString(R.string.label_id_format), item.getErbanNo()));
        holder.setText(R.id.tv_gold, formatGold(item.getTotalGoldNum()));

        // Taps on the container reach the host through the adapter's item-child click listener,
        // not its item click listener.
        holder.addOnClickListener(R.id.container);
    }
}
