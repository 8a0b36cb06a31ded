package com.dratavan.erban.bindadapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dratavan.xchat_android_library.widget.IOSSwitchView;

/**
 * The binding adapters that the data binding classes call for images, backgrounds, switches and
 * selection states.
 */
public class ViewAdapter {

    /** Loads the image at url into view; an empty url clears it. */
    public static void setNomalUrl(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(url).into(view);
    }

    /** Loads the avatar at url into view, cropped to a circle. */
    public static void setAvatarUrl(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(url).circleCrop().into(view);
    }

    /** Shows view while the flag holds, hides it otherwise. */
    public static void setAvatarUrl(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** A rounded background of color, radius in dp, with an optional stroke (width in dp). */
    public static void setViewBackground(View view, int color, int radiusDp, float strokeWidthDp, int strokeColor) {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radiusDp * density);
        if (strokeWidthDp > 0) {
            drawable.setStroke(Math.round(strokeWidthDp * density), strokeColor);
        }
        view.setBackground(drawable);
    }

    public static void setViewSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setIsOn(IOSSwitchView view, boolean isOn) {
        view.setOn(isOn, true, false);
    }
}
