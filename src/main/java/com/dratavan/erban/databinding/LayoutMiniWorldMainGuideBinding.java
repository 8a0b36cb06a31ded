/*
 * Holds references to the guide layout's root ConstraintLayout and its two ImageViews. inflate
 * inflates without attaching, optionally adds the root to the parent, and then calls bind. bind
 * looks up both images in a fixed order and throws NullPointerException naming the first missing
 * one.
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

public final class LayoutMiniWorldMainGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImageView2;

    @NonNull
    public final ImageView ivLogo;

    private LayoutMiniWorldMainGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivImageView2, @NonNull ImageView ivLogo) {
        this.rootView = rootView;
        this.ivImageView2 = ivImageView2;
        this.ivLogo = ivLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMiniWorldMainGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMiniWorldMainGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root, which is what bind expects;
        // attaching happens on the next step.
        View root = inflater.inflate(R.layout.layout_mini_world_main_guide, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMiniWorldMainGuideBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            // Lookups run in field order, so if both views are missing the error names imageView2,
            // not iv_logo.
            id = R.id.imageView2;
            ImageView ivImageView2 = rootView.findViewById(id);
            if (ivImageView2 == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a layout with a different root type throws
            // ClassCastException.
            return new LayoutMiniWorldMainGuideBinding((ConstraintLayout) rootView, ivImageView2,
                    ivLogo);
        }
        // The id still holds the last lookup attempted, which is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
