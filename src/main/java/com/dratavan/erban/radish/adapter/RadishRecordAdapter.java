/*
 * Renders radish record rows in a bill list, using one layout for normal items. Each row shows a
 * description, a time of day and an amount.
 */
package com.dratavan.erban.radish.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.bills.adapter.BillBaseAdapter;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.RadishRecordInfo;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

import java.util.List;

public class RadishRecordAdapter extends BillBaseAdapter {
    /**
     * Record type supplied by the owner. Type 2 colours amounts with appColor, and any other value
     * uses color_333333.
     */
    private byte type;

    public RadishRecordAdapter(List<BillItemEntity> data,byte type) {
        super(data);
        this.addItemType(BillItemEntity.ITEM_NORMAL, R.layout.item_radish_record);
        this.type = type;
    }

    @Override
    public void convertContent(BaseViewHolder helper, BillItemEntity item) {
        RadishRecordInfo radishRecordInfo = item.mRadishRecordInfo;
        // Items without radish data are skipped, and the row's views are left as they were.
        if(radishRecordInfo == null){
            return;
        }

        helper.setText(R.id.tv_record_name, radishRecordInfo.getDescribeStr())
                .setText(R.id.tv_record_hmd, TimeFormatUtils.formatTime(radishRecordInfo.getCreateTime(),"HH:mm:ss"))
                .setText(R.id.tv_record_value, radishRecordInfo.getAmountStr())
                .setTextColor(R.id.tv_record_value, ContextCompat.getColor(mContext, type == 2 ? R.color.appColor : R.color.color_333333));
    }
}
