/*
 * Holds references to a message layout with an icon frame, an icon image and two text views, with
 * the root LinearLayout also exposed as rootContainer. inflate inflates without attaching,
 * optionally adds the root to the parent, and then calls bind. bind mixes lookups by id with a
 * cast of the root and throws NullPointerException naming the first missing child.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutMsgViewHolderFairyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flIconBg;

    @NonNull
    public final ImageView ivFairyIcon;

    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvView;

    private LayoutMsgViewHolderFairyBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flIconBg, @NonNull ImageView ivFairyIcon,
            @NonNull LinearLayout rootContainer, @NonNull TextView tvContent,
            @NonNull TextView tvView) {
        this.rootView = rootView;
        this.flIconBg = flIconBg;
        this.ivFairyIcon = ivFairyIcon;
        this.rootContainer = rootContainer;
        this.tvContent = tvContent;
        this.tvView = tvView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMsgViewHolderFairyBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMsgViewHolderFairyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root, which bind requires; attaching happens
        // separately.
        View root = inflater.inflate(R.layout.layout_msg_view_holder_fairy, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMsgViewHolderFairyBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            // Lookups run in field order; the first missing view, starting with fl_icon_bg, is the
            // one named in the error.
            id = R.id.fl_icon_bg;
            FrameLayout flIconBg = rootView.findViewById(id);
            if (flIconBg == null) {
                break missingId;
            }

            id = R.id.iv_fairy_icon;
            ImageView ivFairyIcon = rootView.findViewById(id);
            if (ivFairyIcon == null) {
                break missingId;
            }

            // rootContainer is the root cast, not a lookup, so it cannot be missing. A root that
            // is not a LinearLayout throws ClassCastException here, after the icon lookups but
            // before the text views are checked.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_view;
            TextView tvView = rootView.findViewById(id);
            if (tvView == null) {
                break missingId;
            }

            // rootView and rootContainer are the same view.
            return new LayoutMsgViewHolderFairyBinding((LinearLayout) rootView, flIconBg, ivFairyIcon,
                    rootContainer, tvContent, tvView);
        }
        // The id is that of the failed lookup; the cast step never changes it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
