/*
 * Base list adapter for every bill screen, with two row kinds: a date header bound here, and a
 * normal row that each subclass binds in `convertContent` after registering its own layout for
 * `ITEM_NORMAL`.
 */
package com.dratavan.erban.bills.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

import java.util.List;

public abstract class BillBaseAdapter extends BaseMultiItemQuickAdapter<BillItemEntity, BaseViewHolder> {

    public BillBaseAdapter(List<BillItemEntity> data) {
        super(data);
        // item type 1: date header
        addItemType(BillItemEntity.ITEM_DATE, R.layout.list_income_gift_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillItemEntity item) {
        // Null items are skipped, so their row keeps whatever the layout already shows.
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case BillItemEntity.ITEM_DATE:
                // `item.time` must be a numeric millisecond string; `Long.parseLong` throws
                // `NumberFormatException` otherwise.
                helper.setText(R.id.tv_date, TimeFormatUtils.formatTime(Long.parseLong(item.time), "yyyy-MM-dd"));
                break;
            case BillItemEntity.ITEM_NORMAL:
                convertContent(helper, item);
                break;
        }
    }

    public abstract void convertContent(BaseViewHolder helper, BillItemEntity item);
}
