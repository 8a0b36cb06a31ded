/*
 * Shows a family currency bill as a mixed list of date headers, transaction rows and an empty
 * placeholder, with date headers pinned as sticky headers. convert picks the binder by item type
 * and casts the wrapped data to match, so a type 1 item must carry BillDateDivInfo and a type 2
 * item TransactionRecordInfo. Taps on a header's date go to a listener set from outside, and taps
 * on a record's avatar open that user's info dialog.
 */
package com.dratavan.erban.family.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jay.widget.StickyHeaders;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.ui.widget.UserInfoDialog;
import com.dratavan.xchat_android_core.family.bean.BillDateDivInfo;
import com.dratavan.xchat_android_core.family.bean.TransactionRecordInfo;
import com.dratavan.xchat_android_core.family.bean.VMBillItemInfo;
import com.dratavan.xchat_android_library.utils.NumberFormatUtils;

import java.util.List;

public class FamilyCurrencyBillAdapter extends BaseMultiItemQuickAdapter<VMBillItemInfo, BaseViewHolder> implements StickyHeaders {
    public interface OnDateClickListener {
        void onDateClick();
    }

    private OnDateClickListener dateClickListener;
    private Context context;

    public FamilyCurrencyBillAdapter(Context context, @Nullable List<VMBillItemInfo> data) {
        super(data);
        this.context = context;
        // Type 3 has a layout but no binding in convert, so its view stays as inflated.
        addItemType(1, R.layout.item_family_currency_bill_date);
        addItemType(2, R.layout.item_family_currency_transaction_record);
        addItemType(3, R.layout.item_family_currency_empty);

    }



    /**
     * Null data leaves the header unbound. The summary fills the format resource in the order
     * expense, currency name, income, currency name, so the resource's placeholders must follow
     * that order.
     */
    private void bindDateHeader(BaseViewHolder helper, BillDateDivInfo info) {

        if (info == null) {
            return;
        }

        String currencyName = info.getMoneyName();
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvSummary = helper.getView(R.id.tv_summary);


        tvDate.setText(info.getDate());
        tvSummary.setText(String.format(context.getResources().getString(R.string.family_currency_bill_summary),
                NumberFormatUtils.format(info.getExpend()), currencyName,
                NumberFormatUtils.format(info.getIncome()), currencyName));

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks; with none set, taps do nothing.
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateClickListener != null) {
                    dateClickListener.onDateClick();
                }
            }
        });

    }

    private void bindTransactionRecord(BaseViewHolder helper, TransactionRecordInfo record) {

        if (record == null) {
            return;
        }

        ImageView avatar = (CircleImageView) helper.getView(R.id.civ_img);
        TextView tvDesc = helper.getView(com.xuanyi.accompany.R.id.tv_desc);
        TextView tvFrom = helper.getView(R.id.tv_from);
        TextView tvData = helper.getView(R.id.tv_data);
        TextView tvTime = helper.getView(R.id.tv_time);

        GlideApp.with(context).load(record.getAvatar())
                .placeholder(R.drawable.default_avatar)
                .dontAnimate()
                .into(avatar);

        // Only a positive uid opens the dialog, so a record with uid 0 or below has an avatar that
        // ignores taps.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (record.getUid() > 0) {
                    new UserInfoDialog(context, record.getUid()).show();
                }
            }
        });


        tvDesc.setText(record.getTitle());
        tvFrom.setText(record.getDesc());
        // The currency name follows the amount with no space between them. Zero and positive
        // amounts use appColor and negatives use color_333333, so -20 takes color_333333 and 0
        // takes appColor.
        tvData.setText(NumberFormatUtils.format(record.getData()) + record.getMoneyName());
        if (record.getData() >= 0) {
            tvData.setTextColor(context.getResources().getColor(R.color.appColor));
        } else {
            tvData.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        tvTime.setText(record.getDate());

    }

    public void setOnDateClickListener(OnDateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    /**
     * Marks date headers (type 1) as the sticky headers.
     */
    @Override
    public boolean isStickyHeader(int position) {
        return getItemViewType(position) == 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, VMBillItemInfo item) {

        int type = item.getItemType();
        if (type == 1) {
            BillDateDivInfo info = (BillDateDivInfo) item.getData();
            bindDateHeader(helper, info);
        } else if (type == 2) {
            TransactionRecordInfo info = (TransactionRecordInfo) item.getData();
            bindTransactionRecord(helper, info);
        }

    }
}
