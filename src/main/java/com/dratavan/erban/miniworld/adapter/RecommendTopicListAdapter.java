/*
 * Binds the recommended topics to a horizontal strip of icons and names. The name gets a "#" in
 * front, unless it is empty.
 */
package com.dratavan.erban.miniworld.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldInfo;

import java.util.List;

/**
 * The recommended topics across the top of the square: icon and name; a blank topic shows blank.
 */
public class RecommendTopicListAdapter extends BaseQuickAdapter<MiniWorldInfo, BaseViewHolder> {

    public RecommendTopicListAdapter(@Nullable List<MiniWorldInfo> data) {
        super(R.layout.item_recommend_topic_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MiniWorldInfo item) {
        GlideImageHelper.loadImageDefault(helper.getView(R.id.iv_icon), item.getIcon());
        // A null or empty name gives "" rather than a lone "#"; for example, "Music" shows
        // "#Music".
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getName()) ? "" : "#" + item.getName());
    }
}
