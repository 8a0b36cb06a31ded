/*
 * Fills a management menu grid where each FamilyManageItemInfo supplies a local drawable and a
 * label.
 */
package com.dratavan.erban.family.view.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.SquareImageView;
import com.dratavan.xchat_android_core.family.bean.FamilyManageItemInfo;

import java.util.List;

public class FamilyManageAdapter extends BaseQuickAdapter<FamilyManageItemInfo, BaseViewHolder> {

    public FamilyManageAdapter(@Nullable List<FamilyManageItemInfo> data) {
        super(R.layout.item_family_manage_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyManageItemInfo item) {

        SquareImageView iv = helper.getView(R.id.iv_img);
        TextView tv = helper.getView(R.id.tv_name);

        // getImg is used as a drawable resource id, so the icon is set synchronously with no
        // network load.
        iv.setImageResource(item.getImg());
        tv.setText(item.getName());
    }
}
