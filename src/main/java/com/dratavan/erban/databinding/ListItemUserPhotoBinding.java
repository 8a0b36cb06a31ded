/*
 * Binds the list_item_user_photo layout, whose root view is itself a RectRoundImageView, so no
 * children are looked up. bind checks for null, then exposes the same view both through getRoot()
 * and as photoView. inflate builds the view detached and adds it to the parent only when asked.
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

public final class ListItemUserPhotoBinding implements ViewBinding {
    @NonNull
    private final RectRoundImageView rootView;

    @NonNull
    public final RectRoundImageView photoView;

    private ListItemUserPhotoBinding(@NonNull RectRoundImageView rootView,
            @NonNull RectRoundImageView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public RectRoundImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the image view itself; attaching it by hand
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.list_item_user_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemUserPhotoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No ID lookup: the root is the photo view, so a root of any other type fails here with
        // ClassCastException.
        RectRoundImageView photoView = (RectRoundImageView) rootView;
        return new ListItemUserPhotoBinding((RectRoundImageView) rootView, photoView);
    }
}
