/*
 * Binds each world to one list row: icon, name, description and member count. The icon goes
 * through the shared image helper, and every text comes straight from the item without checks.
 */
package com.dratavan.erban.miniworld.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldInfo;

import java.util.List;

/**
 * Worlds as a list: icon, name, description and member count.
 */
public class MiniWorldListAdapter extends BaseQuickAdapter<MiniWorldInfo, BaseViewHolder> {

    public MiniWorldListAdapter(@Nullable List<MiniWorldInfo> data) {
        super(R.layout.item_mini_world_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MiniWorldInfo item) {
        GlideImageHelper.loadImageDefault(helper.getView(R.id.iv_icon), item.getIcon());
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_desc, item.getDescription());
        // The count gets a "成员" suffix, so a world with 12 members shows "12成员".
        helper.setText(R.id.tv_member_num, item.getMemberNum() + "成员");
    }
}
