/*
 * Binds the list_item_user_photos_modify layout, a RelativeLayout holding an ImageView and a
 * RoundedImageView. inflate creates the row detached, optionally adds it to the parent, and passes
 * it to bind. bind finds both children by ID and throws with the name of the first one that is
 * absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.R;

public final class ListItemUserPhotosModifyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under R.id.iv_photo_delete; userPhoto likewise comes from R.id.iv_user_photo, so
     * field names and IDs differ.
     */
    @NonNull
    public final ImageView photoDelete;

    @NonNull
    public final RoundedImageView userPhoto;

    private ListItemUserPhotosModifyBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView photoDelete, @NonNull RoundedImageView userPhoto) {
        this.rootView = rootView;
        this.photoDelete = photoDelete;
        this.userPhoto = userPhoto;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemUserPhotosModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemUserPhotosModifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the row itself; attaching it by hand below requires parent to
        // be non-null.
        View root = inflater.inflate(R.layout.list_item_user_photos_modify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemUserPhotosModifyBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and id tracks the current one. If iv_photo_delete exists
        // but iv_user_photo does not, the break leaves id at R.id.iv_user_photo and the message
        // names that view.
        missingId: {
            id = R.id.iv_photo_delete;
            ImageView photoDelete = rootView.findViewById(id);
            if (photoDelete == null) {
                break missingId;
            }

            id = R.id.iv_user_photo;
            RoundedImageView userPhoto = rootView.findViewById(id);
            if (userPhoto == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new ListItemUserPhotosModifyBinding((RelativeLayout) rootView, photoDelete,
                    userPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
