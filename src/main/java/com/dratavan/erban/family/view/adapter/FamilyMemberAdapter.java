/*
 * Shows family members as fixed-width avatar cells with name and a tag for the member whose
 * position is 10. The row width is recomputed on each bind so that five cells fit across the
 * screen after subtracting a 110 dp margin. Avatars load through Glide with a default avatar for
 * empty icons and failures.
 */
package com.dratavan.erban.family.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo;

import java.util.List;

public class FamilyMemberAdapter extends BaseQuickAdapter<FamilyMemberInfo, BaseViewHolder> {

    private Context context;

    public FamilyMemberAdapter(Context context, @Nullable List<FamilyMemberInfo> data) {
        super(R.layout.item_family_member, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyMemberInfo item) {
        View rootView = helper.itemView;

        ViewGroup.LayoutParams cvParams = rootView.getLayoutParams();
        // Integer division truncates: with a 1080 px screen and 110 dp equal to 330 px at density
        // 3, each cell is (1080 − 330) / 5 = 150 px.
        cvParams.width = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 110)) / 5;
        // The changed params must be set back on the view for the new width to trigger a relayout.
        rootView.setLayoutParams(cvParams);

        CircleImageView civ = helper.getView(R.id.riv_cover);
        ImageView iv = helper.getView(R.id.iv_patriarch_tag);
        TextView tv = helper.getView(R.id.tv_name);


        //图片
        GlideApp.with(context)
                .load(TextUtils.isEmpty(item.getIcon()) ? R.drawable.default_avatar : item.getIcon())
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(civ);

        tv.setText(item.getName());
        // Only position 10 shows the patriarch tag; every other value hides it, which also resets
        // recycled cells.
        if (item.getPosition() == 10) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }

    }
}
