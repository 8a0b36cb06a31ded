/*
 * Binds each hall to one apply row: owner avatar, name, the hall id prefixed with "ID:", and the
 * fixed apply label. All of these are set on every bind, so a recycled row never keeps an earlier
 * hall's text.
 */
package com.dratavan.erban.module_hall.hall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.module_hall.hall.bean.HallInfo;

/**
 * Halls the user may apply to join: owner avatar, hall name and ID, and an "apply" label.
 */
public class ApplyHallAdapter extends BaseQuickAdapter<HallInfo, BaseViewHolder> {

    public ApplyHallAdapter() {
        super(R.layout.item_apply_hall);
    }

    @Override
    protected void convert(BaseViewHolder helper, HallInfo item) {
        ImageLoader2.loadAvatar(mContext, item.getOwnerAvatar(), (ImageView) helper.getView(R.id.iv_hall_avatar));
        // For hall id 1024, the id view reads "ID:1024".
        helper.setText(R.id.tv_hall_name, item.getHallName())
                .setText(R.id.tv_hall_id, "ID:" + item.getHallId())
                .setText(R.id.tv_apply_hall, "申请加入");
    }
}
