package com.dratavan.erban.miniworld.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldInfo;

import java.util.List;

/**
 * The topics (worlds) of one category: the name, with a mark on the hot ones.
 */
public class AllTopicListAdapter extends BaseQuickAdapter<MiniWorldInfo, BaseViewHolder> {

    public AllTopicListAdapter(@Nullable List<MiniWorldInfo> data) {
        super(R.layout.item_all_topic_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MiniWorldInfo item) {
        helper.setText(R.id.tv_title, "#" + item.getName());
        helper.setGone(R.id.iv_hot, item.isHot());
    }
}
