/*
 * Binds HomeTabMapInfo entries into item_home_recommend banner pages through view binding, showing
 * a cover image, the title, the online count and an optional tag label.
 */
package com.dratavan.erban.home.adapter;

import android.view.View;

import com.dratavan.erban.R;
import com.dratavan.erban.databinding.ItemHomeRecommendBinding;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.xchat_android_core.home.bean.HomeTabMapInfo;
import com.dratavan.xchat_android_core.utils.TextUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class ViewBindingSampleAdapter extends BaseBannerAdapter<HomeTabMapInfo> {
    @Override
    public int getLayoutId(int i) {
        return R.layout.item_home_recommend;
    }
    @Override
    protected void bindData(BaseViewHolder<HomeTabMapInfo> holder, HomeTabMapInfo data, int position, int pageSize) {
        // The binding is created afresh from the holder's item view on every bind.
        ItemHomeRecommendBinding
        binding = ItemHomeRecommendBinding.bind(holder.itemView);
        GlideImageHelper.loadImageDefault(binding.bannerImage,data.getAvatar());
        binding.tvName.setText(data.getTitle());
        // String.valueOf makes the count text, since an int passed to setText would be taken as a
        // resource id.
        binding.tvHot.setText(String.valueOf(data.getOnlineNum()));
        // The tag is shown only with non-empty icon content and set to GONE otherwise, so a reused
        // page never keeps an old label.
        if (!TextUtils.isEmptyText(data.getIconContent())){
            binding.ivTag.setVisibility(View.VISIBLE);
            binding.ivTag.setText(data.getIconContent());
        }else{
            binding.ivTag.setVisibility(View.GONE);
        }
    }
}
