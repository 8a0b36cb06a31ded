/*
 * Wraps a banner page layout that is a single RoundedImageView from the makeramen library. inflate
 * loads it, and bind only checks the root for null and casts it.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.R;

public final class BannerPageItemBinding implements ViewBinding {

    @NonNull
    private final RoundedImageView rootView;

    private BannerPageItemBinding(@NonNull RoundedImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RoundedImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerPageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerPageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. With attachToParent true the root is then added to the parent, which
        // must be non-null.
        View root = inflater.inflate(R.layout.banner_page_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerPageItemBinding bind(@NonNull View rootView) {
        // Without this check, a null root would cast without error and yield a binding whose
        // getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a RoundedImageView.
        return new BannerPageItemBinding((RoundedImageView) rootView);
    }
}
