/*
 * Binds a list of CustomItem images into zoomable image cells and loads each through Glide from a
 * URL built for the screen width. Long-pressing an image opens an action sheet with one entry.
 * That entry downloads the same URL as a bitmap, writes it as a JPEG into the public DCIM folder
 * and sends a media-scan broadcast. Clicks on the image and on the delete control are only
 * registered here; whoever sets the adapter's child-click listener handles them.
 */
package com.dratavan.erban.community.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.community.widget.ZoomImageView;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.erban.ui.widget.ActionSheetItem;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.utils.file.PictureFileHelper;
import com.zhihu.matisse.internal.entity.CustomItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<CustomItem, BaseViewHolder> {

    private Context context;
    private boolean showDelete;
    private int screenWidth;

    public PhotoAdapter(int layoutResId, @Nullable List<CustomItem> data, Context context, boolean showDelete) {
        super(layoutResId, data);
        this.context = context;
        this.showDelete = showDelete;
        // Measured once, when the adapter is constructed; every cell's URL is built for this
        // width, so a later change in screen width is not picked up by this adapter.
        screenWidth = DensityUtil.getScreenWidth(context);
    }

    private void saveToGallery(ZoomImageView imageView, String url) {
        saveImage(imageView, url);
    }

    /**
     * The view argument is not used; the action sheet always offers the single save entry plus a
     * cancel label.
     */
    private boolean showSaveMenu(ZoomImageView imageView, String url, View v) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        ActionSheetItem item = new ActionSheetItem("保存到手机", () -> {
            saveToGallery(imageView, url);
        });
        List<ActionSheetItem> items = new ArrayList<>();
        items.add(item);
        dialog.showActionSheet(items, "取消", false);
        // Returning true tells Android the long press was consumed, so no ordinary click is
        // delivered after it.
        return true;
    }

    private void saveImage(ZoomImageView imageView, String url) {
        GlideApp.with(imageView)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            // The file is named by the current time in milliseconds. Any exception
                            // from here through the broadcast is caught, and a failure toast is
                            // shown instead of the success one.
                            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) +
                                    File.separator + System.currentTimeMillis() + ".jpg";
                            PictureFileHelper.saveBitmap(resource, path);

                            // The scan broadcast asks the media store to index the new file so it
                            // appears in gallery apps.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(new File(path));
                            intent.setData(uri);
                            context.sendBroadcast(intent);
                            ToastUtils.show("已保存");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show("保存图片失败");
                        }
                    }
                });
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomItem item) {
        // Holders are marked non-recyclable, so a holder bound to one item is not reused for
        // another along with its long-click closure and Glide request.
        helper.setIsRecyclable(false);
        helper.addOnClickListener(R.id.iv_photo)
                .addOnClickListener(R.id.tv_delete);
        ZoomImageView imageView = helper.getView(R.id.iv_photo);

        // The same url feeds both the displayed image and the long-press save, so the saved file
        // matches what is on screen at this width.
        String url = GlideImageHelper.buildImageUrl(item.getPath(), false, screenWidth);

        imageView.setOnLongClickListener(v -> showSaveMenu(imageView, url, v));

        GlideApp.with(context)
                .load(url)
                .dontAnimate()
                .into(imageView);
        // This branch only ever makes the delete view visible; when showDelete is false, the
        // visibility set in the layout is left as it is.
        if (showDelete) {
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        }
    }
}
