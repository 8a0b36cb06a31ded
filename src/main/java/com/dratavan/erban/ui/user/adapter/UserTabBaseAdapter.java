/*
 * Base for user profile tab lists built from UserInfoItem rows. It registers layouts for item
 * types 0, 1 and 2 and binds the title row. Subclasses such as UserInfoCarAdapter add their own
 * types and call super.convert before their own switch.
 */
package com.dratavan.erban.ui.user.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.bean.GiftTitleInfo;
import com.dratavan.xchat_android_core.bean.UserInfoItem;

import java.util.List;

public abstract class UserTabBaseAdapter extends BaseMultiItemQuickAdapter<UserInfoItem, BaseViewHolder> {

    public UserTabBaseAdapter(Context mContext, List<UserInfoItem> data) {
        super(data);
        // mContext is set from the argument here; UserInfoCarAdapter reads it when loading car
        // images.
        this.mContext = mContext;
        addItemType(0, R.layout.layout_none);
        addItemType(1, R.layout.layout_gift_div);
        addItemType(2, R.layout.layout_gift_title);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserInfoItem item) {
        if (item == null) {
            return;
        }
        if (item.getItemType() == 2) {
            bindTitle(helper, item);
        }
    }


    public void bindTitle(BaseViewHolder holder, UserInfoItem item) {
        // Type 2 items carry GiftTitleInfo. Without it the title is blank with a (0) count;
        // otherwise a title with num 5 shows (5).
        GiftTitleInfo titleInfo = (GiftTitleInfo) item.getData();
        if (titleInfo == null) {
            holder.setText(R.id.tv_title_text, "");
            holder.setText(R.id.tv_title_number, "(0)");
        } else {
            holder.setText(R.id.tv_title_text, titleInfo.getTitle());
            holder.setText(R.id.tv_title_number, "(" + titleInfo.getNum() + ")");
        }
    }
}
