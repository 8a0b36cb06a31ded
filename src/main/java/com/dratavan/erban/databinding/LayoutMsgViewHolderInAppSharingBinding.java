/*
 * Holds references to an in-app sharing message layout: an avatar, an action text and a title,
 * with the root LinearLayout also exposed as containerLayout. inflate inflates without attaching,
 * optionally adds the root to the parent, and then calls bind. bind looks up the three children in
 * a fixed order and throws NullPointerException naming the first missing one.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutMsgViewHolderInAppSharingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvTitle;

    private LayoutMsgViewHolderInAppSharingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAvatar, @NonNull LinearLayout containerLayout,
            @NonNull TextView tvAction, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.containerLayout = containerLayout;
        this.tvAction = tvAction;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMsgViewHolderInAppSharingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMsgViewHolderInAppSharingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root for bind; attaching happens separately.
        View root = inflater.inflate(R.layout.layout_msg_view_holder_in_app_sharing, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMsgViewHolderInAppSharingBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            // iv_avatar is checked first, so it is the id reported when several children are
            // missing.
            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            // containerLayout is the root cast, not a lookup. A root that is not a LinearLayout
            // throws ClassCastException here, after the avatar lookup and before the text views.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.tv_action;
            TextView tvAction = rootView.findViewById(id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // containerLayout is passed both as the root and as the container field, so both refer
            // to one view.
            return new LayoutMsgViewHolderInAppSharingBinding(containerLayout, ivAvatar,
                    containerLayout, tvAction, tvTitle);
        }
        // The id holds the lookup that failed; the cast step leaves it unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
