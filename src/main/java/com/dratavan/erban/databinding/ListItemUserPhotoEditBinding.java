/*
 * Binds the list_item_user_photo_edit layout, a single RectRoundImageView exposed only through
 * getRoot(), with no child fields. inflate builds the view detached from the parent, adds it by
 * hand when attachToParent is true, and passes it to bind, which rejects null and casts the view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.RectRoundImageView;

public final class ListItemUserPhotoEditBinding implements ViewBinding {
    @NonNull
    private final RectRoundImageView rootView;

    private ListItemUserPhotoEditBinding(@NonNull RectRoundImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RectRoundImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemUserPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemUserPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the image view, not the parent; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.list_item_user_photo_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemUserPhotoEditBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a RectRoundImageView throws ClassCastException here.
        return new ListItemUserPhotoEditBinding((RectRoundImageView) rootView);
    }
}
