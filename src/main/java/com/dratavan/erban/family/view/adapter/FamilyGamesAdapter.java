/*
 * Binds each FamilyGameInfo to a cell using the item_family_games layout, loading the cover image
 * with Glide and showing the name.
 */
package com.dratavan.erban.family.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.family.bean.FamilyGameInfo;

import java.util.List;

public class FamilyGamesAdapter extends BaseQuickAdapter<FamilyGameInfo, BaseViewHolder> {

    private Context context;

    public FamilyGamesAdapter(Context context, @Nullable List<FamilyGameInfo> data) {
        super(R.layout.item_family_games, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyGameInfo item) {

        RoundedImageView iv = helper.getView(R.id.riv_cover);
        TextView tv = helper.getView(R.id.tv_name);


        //图片
        GlideApp.with(context)
                .load(TextUtils.isEmpty(item.getIcon()) ? R.drawable.default_cover : item.getIcon())
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover)
                .into(iv);

        // Set on every bind so a recycled cell never shows the previous game's name.
        tv.setText(item.getName());
    }
}
