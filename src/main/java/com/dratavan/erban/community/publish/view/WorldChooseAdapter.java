package com.dratavan.erban.community.publish.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.xchat_android_core.community.bean.MiniWorldChooseInfo;

/**
 * The worlds a dynamic can be posted in: icon, name, description; a tap on a row is a child
 * click for the chooser.
 */
public class WorldChooseAdapter extends BaseQuickAdapter<MiniWorldChooseInfo, BaseViewHolder> {

    public WorldChooseAdapter() {
        super(R.layout.item_worlds_choose);
    }

    @Override
    protected void convert(BaseViewHolder helper, MiniWorldChooseInfo item) {
        GlideImageHelper.loadImageDefault(helper.getView(R.id.rriv_world), item.getIcon());
        helper.setText(R.id.tv_world_name, item.getWorldName());
        helper.setText(R.id.tv_world_desc, item.getDescription());
        helper.addOnClickListener(R.id.cl_world_choose);
    }
}
