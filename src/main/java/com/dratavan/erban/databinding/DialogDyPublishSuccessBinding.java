/*
 * Binds a dialog layout with a ConstraintLayout root to one ImageView and two TextViews. bind
 * checks iv_title_pic, tv_content and tv_title_text in that order and builds the binding only when
 * all three exist. The two inflate overloads just create the tree and delegate to bind, so every
 * path shares the same checks and error.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogDyPublishSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTitlePic;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitleText;

    private DialogDyPublishSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTitlePic, @NonNull TextView tvContent,
            @NonNull TextView tvTitleText) {
        this.rootView = rootView;
        this.ivTitlePic = ivTitlePic;
        this.tvContent = tvContent;
        this.tvTitleText = tvTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDyPublishSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDyPublishSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added by hand, so bind gets the layout root
        // instead of parent even when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_dy_publish_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDyPublishSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_title_pic;
            // findViewById returns a generic type, so a view with this id but another class fails
            // here with ClassCastException rather than being skipped.
            ImageView ivTitlePic = rootView.findViewById(id);
            if (ivTitlePic == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title_text;
            TextView tvTitleText = rootView.findViewById(id);
            if (tvTitleText == null) {
                break missingId;
            }

            return new DialogDyPublishSuccessBinding((ConstraintLayout) rootView, ivTitlePic,
                    tvContent, tvTitleText);
        }
        // Reached only through a break; getResourceName turns the last id tried into its full
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
