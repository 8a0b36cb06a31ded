/*
 * Binds magic items into rows showing an icon, a name and an amount. The grayName field picks the
 * color of the name text.
 */
package com.dratavan.erban.ui.user.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;

public class MyMagicWallAdapter extends BaseQuickAdapter<MagicInfo, BaseViewHolder> {

    /**
     * Chooses #999999 gray over black for item names; it starts false.
     */
    private boolean grayName;

    public MyMagicWallAdapter() {
        super(R.layout.user_info_my_magic_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, MagicInfo item) {
        ImageView magicPicView = helper.getView(R.id.iv_user_info_magic_pic);
        ImageLoader2.loadImageIfAlive(mContext, item.getIcon(), magicPicView);
        TextView magicNameTv = helper.getView(R.id.tv_magic_item_name);
        magicNameTv.setText(item.getName());
        // Both colors are set explicitly, so a recycled row never keeps a previous color.
        magicNameTv.setTextColor(grayName ? Color.parseColor("#999999") : Color.BLACK);
        ((TextView)helper.getView(R.id.tv_magic_item_number)).setText(String.valueOf(item.getAmount()));

    }

}
