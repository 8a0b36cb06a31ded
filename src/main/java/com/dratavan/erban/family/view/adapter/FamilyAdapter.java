/*
 * Binds a list of families to item views, each showing the family icon, name, formatted id and
 * member count.
 */
package com.dratavan.erban.family.view.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.SquareImageView;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;

import java.util.List;

public class FamilyAdapter extends BaseQuickAdapter<FamilyInfo, BaseViewHolder> {

    private Context context;
    /**
     * Corner radius in pixels, passed to Glide's RoundedCorners.
     */
    private int cornerRadius = 10;

    public FamilyAdapter(Context context, @Nullable List<FamilyInfo> data) {
        super(R.layout.item_family_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyInfo item) {
        SquareImageView ivCover = (SquareImageView) helper.getView(R.id.iv_cover);
        // Center crop runs before rounding, so the corners are cut on the final cropped image. The
        // placeholder shows while the icon loads.
        GlideApp.with(context).load(item.getFamilyIcon())
                .placeholder(R.drawable.default_cover)
                .transforms(new CenterCrop(),
                        new RoundedCorners(cornerRadius)).into(ivCover);
        TextView tvFamilyName = (TextView) helper.getView(R.id.tv_family_name);
        TextView tvFamilyId = (TextView) helper.getView(R.id.tv_family_id);
        TextView tvMemberCount = (TextView) helper.getView(R.id.tv_family_member_count);
        tvFamilyName.setText(item.getFamilyName());
        // Both texts come from format resources. The member count is turned into a String first,
        // so that resource's placeholder must accept a string.
        tvFamilyId.setText(String.format(context.getResources().getString(R.string.family_id), item.getFamilyId()));
        tvMemberCount.setText(String.format(context.getResources().getString(R.string.family_member_count), String.valueOf(item.getMemberCount())));

    }
}
