/*
 * Shows each category a world can be filed under as its icon and type name. The icon is loaded
 * through the shared image helper, and the name comes straight from the item. Picking a category
 * is left to whichever listener the screen sets on the adapter.
 */
package com.dratavan.erban.miniworld.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldEditClassifyInfo;

import java.util.List;

/**
 * The kinds a world can be filed under, each its icon and name.
 */
public class MiniWorldEditClassifyAdapter extends BaseQuickAdapter<MiniWorldEditClassifyInfo, BaseViewHolder> {

    private final Context context;

    public MiniWorldEditClassifyAdapter(Context context, @Nullable List<MiniWorldEditClassifyInfo> data) {
        super(R.layout.item_mini_world_edit_choose_classify, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MiniWorldEditClassifyInfo item) {
        // The icon loads asynchronously, so a fast scroll can briefly show a recycled row's old
        // image.
        GlideImageHelper.loadImageDefault(helper.getView(R.id.iv_world_classify_icon), item.getIcon());
        helper.setText(R.id.tv_world_classify_title, item.getTypeName());
    }
}
