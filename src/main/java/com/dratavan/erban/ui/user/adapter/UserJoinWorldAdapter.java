/*
 * Binds the worlds a user has joined, one row each with an icon and a name.
 */
package com.dratavan.erban.ui.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.RectRoundImageView;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.xchat_android_core.user.bean.JoinWorldInfo;

public class UserJoinWorldAdapter extends BaseQuickAdapter<JoinWorldInfo, BaseViewHolder> {

    public UserJoinWorldAdapter() {
        super(R.layout.item_user_join_world);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinWorldInfo item) {
        RectRoundImageView icon = helper.getView(R.id.rriv_user_join_world);
        GlideImageHelper.loadImageDefault(icon,item.getIcon());
        helper.setText(R.id.tv_name_user_join_world,item.getName());
        // Row taps go to the adapter's child click listener, so the hosting screen decides what
        // opens.
        helper.addOnClickListener(R.id.ll_item_user_join_world);
    }
}
