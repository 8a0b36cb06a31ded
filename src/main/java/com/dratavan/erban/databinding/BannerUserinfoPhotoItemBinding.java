/*
 * Wraps a photo layout that consists of a single ImageView. inflate loads it, and bind checks the
 * root for null and casts it, with no child lookups.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class BannerUserinfoPhotoItemBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    private BannerUserinfoPhotoItemBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerUserinfoPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerUserinfoPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attaching is done by hand afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.banner_userinfo_photo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerUserinfoPhotoItemBinding bind(@NonNull View rootView) {
        // Rejects null so the cast below cannot quietly produce a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not an ImageView.
        return new BannerUserinfoPhotoItemBinding((ImageView) rootView);
    }
}
