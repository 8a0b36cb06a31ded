/*
 * Binds received-gift entries into the magic-item row layout. It reuses that layout's icon, name
 * and number views for the gift picture, gift name and received count.
 */
package com.dratavan.erban.ui.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.user.bean.RadishWallInfo;

public class RadishWallAdapter extends BaseQuickAdapter<RadishWallInfo, BaseViewHolder> {

    public RadishWallAdapter() {
        super(R.layout.user_info_my_magic_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, RadishWallInfo item) {
        // A null item leaves the recycled row showing whatever it last held.
        if (item == null) {
            return;
        }
        ImageView magicPicView = helper.getView(R.id.iv_user_info_magic_pic);
        ImageLoader2.loadImageIfAlive(mContext, item.getPicUrl(), magicPicView);
        helper.setText(R.id.tv_magic_item_name, item.getGiftName());
        // Appending "" turns the count into text; passing an int to setText would be read as a
        // resource id.
        helper.setText(R.id.tv_magic_item_number, item.getReceiveCount() + "");
    }

}
