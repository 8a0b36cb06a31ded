/*
 * Binds PublishItem entries into cells whose height is a third of the screen width less 40dp, with
 * centre-cropped images that have 8dp rounded corners. Items with button type 1 show a fixed
 * add-image drawable. Other items load their path as a bitmap and use a default cover both as
 * placeholder and as error image. A delete icon and a tag view are toggled per item.
 */
package com.dratavan.erban.community.publish;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.community.bean.PublishItem;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<PublishItem, BaseViewHolder> {
    private final int itemHeight;

    public ImageAdapter(int layoutResId, @Nullable List<PublishItem> data) {
        super(layoutResId, data);
        Context context = BasicConfig.INSTANCE.getAppContext();
        // Computed once per adapter. For a 1080 px screen at density 3, 40dp is 120 px, so each
        // cell is (1080 - 120) / 3 = 320 px tall; integer division drops any remainder.
        itemHeight = (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 40)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishItem item) {
        // The delete click is registered on every cell, including the add item, where the icon is
        // hidden.
        helper.addOnClickListener(R.id.iv_delete);
        // setVisible(false) makes the icon invisible rather than gone, so it keeps its space in
        // the layout.
        helper.setVisible(R.id.iv_delete, !item.isAddItem());
        // The height is forced on each bind, so cells stay uniform whatever height the layout
        // declares.
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.height = itemHeight;
        helper.itemView.setLayoutParams(layoutParams);
        ImageView imageView = helper.getView(R.id.iv_photo);
        // The image choice uses getButtonType, while the delete icon uses isAddItem; the two are
        // separate checks on the item.
        if (item.getButtonType() == 1) {
            GlideApp.with(imageView.getContext())
                    .load(R.drawable.icon_dy_add_image)
                    .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(imageView.getContext(), 8)))
                    .into(imageView);
        } else {
            GlideApp.with(imageView.getContext())
                    .asBitmap()
                    .load(item.getPath())
                    .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(imageView.getContext(), 8)))
                    .placeholder(R.drawable.default_cover)
                    .error(R.drawable.default_cover)
                    .into(imageView);
        }
        // setGone with true shows the tag and with false hides it (gone), so the tag appears only
        // when fileTag is 1.
        helper.setGone(R.id.iv_gif_tag, item.getFileTag() == 1);
    }
}
