/*
 * Binds a post's media list as a grid or a single image, choosing the image height and the
 * requested load size by how many items the list holds. Sizes come from the screen width of the
 * application context when the adapter is created. The single-item height stays 0 until
 * setSingleItemHeight is called, while the two- and three-item heights have defaults that the
 * setters can replace.
 */
package com.dratavan.erban.community.photo;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.community.bean.DynamicMedia;
import com.dratavan.xchat_android_library.utils.ScreenWidthUtil;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import java.util.List;

public class DynamicImageAdapter extends BaseQuickAdapter<DynamicMedia, BaseViewHolder> {
    private Context context = BasicConfig.INSTANCE.getAppContext();
    /**
     * Load size for thumbnails when there are several images: two fifths of the screen width, for
     * example 432 on a 1080-pixel screen.
     */
    private int multiImageSize = DensityUtil.getScreenWidth(context) * 2 / 5;//多张小图
    private int singleImageMaxSize = DensityUtil.getScreenWidth(context);
    private int singleItemHeight;
    private int twoItemHeight;
    private int threeItemHeight;

    public DynamicImageAdapter(int layoutResId, @Nullable List<DynamicMedia> data) {
        super(layoutResId, data);
        // Integer halves and thirds of the screen width less a margin; if dip2px(50) returned 150
        // on a 1080-pixel screen, the two-item height would be 465.
        twoItemHeight = (ScreenWidthUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 50)) / 2;
        threeItemHeight = (ScreenWidthUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 60)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicMedia dynamicMedia) {
        ImageView imageView = holder.getView(R.id.riv_photo);
        holder.setGone(R.id.iv_gif_tag, dynamicMedia.isGif());

        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        // With a ConstraintLayout item and more than one image, the layout's own height is kept
        // and only the image is loaded.
        if (holder.itemView instanceof ConstraintLayout && getData().size() > 1) {
            //多张图片
            GlideImageHelper.loadImageSized(imageView, dynamicMedia.getResUrl(), multiImageSize);
        } else {
            // One image uses the single height and a full-width load; two use twoItemHeight; three
            // or more use threeItemHeight, all with the thumbnail load size.
            switch (getData().size()) {
                case 1:
                    params.height = singleItemHeight;
                    imageView.setLayoutParams(params);
                    GlideImageHelper.loadImageSized(imageView, dynamicMedia.getResUrl(), singleImageMaxSize);
                    break;
                case 2:
                    //2
                    params.height = twoItemHeight;
                    imageView.setLayoutParams(params);
                    GlideImageHelper.loadImageSized(imageView, dynamicMedia.getResUrl(), multiImageSize);
                    break;
                default:
                    params.height = threeItemHeight;
                    imageView.setLayoutParams(params);
                    GlideImageHelper.loadImageSized(imageView, dynamicMedia.getResUrl(), multiImageSize);
                    break;
            }
        }
    }

    public void setThreeItemHeight(int threeItemHeight) {
        this.threeItemHeight = threeItemHeight;
    }

    public void setTwoItemHeight(int twoItemHeight) {
        this.twoItemHeight = twoItemHeight;
    }


    public void setSingleItemHeight(int singleItemHeight) {
        this.singleItemHeight = singleItemHeight;
    }
}
