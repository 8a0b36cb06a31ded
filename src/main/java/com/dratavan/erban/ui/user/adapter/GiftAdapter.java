/*
 * Binds a user's gift wall. Type-1 entries show the received count and the gift picture. Type-0
 * entries use an empty placeholder layout with nothing bound.
 */
package com.dratavan.erban.ui.user.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.user.bean.UserDetailInfo;

import java.util.List;

public class GiftAdapter extends BaseMultiItemQuickAdapter<UserDetailInfo.DataBean.UserGiftWallBean, BaseViewHolder> {

    public GiftAdapter(Context context, @Nullable List<UserDetailInfo.DataBean.UserGiftWallBean> data) {
        super(data);
        addItemType(1, R.layout.item_userinfo_gift);
        addItemType(0, R.layout.item_userinfo_gift_empty);
        // Stores the given context so image loading in convert has one to use.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDetailInfo.DataBean.UserGiftWallBean item) {
        if (item == null)
            return;

        // The switch uses the holder's view type, which the multi-item adapter takes from the
        // bean's item type.
        switch (helper.getItemViewType()) {
            case 1:
                // The count is prefixed with "x", so a count of 5 shows as "x5".
                helper.setText(R.id.tv_title,"x"+item.getReciveCount());
                ImageView mIcon = helper.getView(R.id.iv_icon);
                ImageLoader2.loadPlaceholderCover(mContext, item.getPicUrl(),mIcon);
                break;
            case 0:
                break;
        }
    }

}
