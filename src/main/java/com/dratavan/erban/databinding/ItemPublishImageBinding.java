/*
 * Binds the item_publish_image layout, a ConstraintLayout holding a photo image, a delete icon and
 * a GIF tag icon. The inflate overloads create the layout and hand it to bind; bind finds the
 * three children by id and throws on the first missing one, so a constructed binding always has
 * all three views.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemPublishImageBinding implements ViewBinding {
    /**
     * The passed root cast to ConstraintLayout; bind throws ClassCastException if the root is of
     * another type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView gifTagIcon;

    @NonNull
    public final ImageView photoImage;

    /**
     * Private; only bind calls it, once all three views are found.
     */
    private ItemPublishImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteIcon,
            @NonNull ImageView gifTagIcon, @NonNull ImageView photoImage) {
        this.rootView = rootView;
        this.deleteIcon = deleteIcon;
        this.gifTagIcon = gifTagIcon;
        this.photoImage = photoImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPublishImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent for addView; the inflater itself is told not
     * to attach so it returns the layout root for bind.
     */
    @NonNull
    public static ItemPublishImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_publish_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up iv_delete, iv_gif_tag, then iv_photo; if iv_gif_tag is missing, id holds
     * R.id.iv_gif_tag at the break and iv_photo is not searched.
     */
    @NonNull
    public static ItemPublishImageBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labelled block skips the return and reaches the throw.
        missingId: {
            id = R.id.iv_delete;
            ImageView deleteIcon = rootView.findViewById(id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.iv_gif_tag;
            ImageView gifTagIcon = rootView.findViewById(id);
            if (gifTagIcon == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView photoImage = rootView.findViewById(id);
            if (photoImage == null) {
                break missingId;
            }

            // The root cast happens only after every child is found, so a missing child is
            // reported before a wrong root type.
            return new ItemPublishImageBinding((ConstraintLayout) rootView, deleteIcon, gifTagIcon,
                    photoImage);
        }
        // Turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
