/*
 * Binds the list_item_user_photo_small layout, whose root is a single RectRoundImageView.
 * getRoot() returns that view and it is also exposed as photoView, so both refer to one object.
 * Callers inflate it through either overload or pass an existing view to bind; inflate attaches it
 * to the parent only when asked.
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

public final class ListItemUserPhotoSmallBinding implements ViewBinding {
    @NonNull
    private final RectRoundImageView rootView;

    /**
     * Same object as rootView; bind assigns it from the root rather than finding it by ID.
     */
    @NonNull
    public final RectRoundImageView photoView;

    private ListItemUserPhotoSmallBinding(@NonNull RectRoundImageView rootView,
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
    public static ListItemUserPhotoSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemUserPhotoSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False here keeps the image view as the returned view; a true attachToParent then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.list_item_user_photo_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemUserPhotoSmallBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails this cast with ClassCastException.
        RectRoundImageView photoView = (RectRoundImageView) rootView;
        return new ListItemUserPhotoSmallBinding((RectRoundImageView) rootView, photoView);
    }
}
