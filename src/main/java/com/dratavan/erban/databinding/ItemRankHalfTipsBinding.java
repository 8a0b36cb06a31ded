/*
 * Binds the item_rank_half_tips layout, whose root is a LinearLayout and which exposes no child
 * views. bind only checks for null and casts the root, so inflate and bind differ from a plain
 * inflate just by returning the typed root.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

/**
 * No child fields exist, so there is no id lookup and no missing-view path.
 */
public final class ItemRankHalfTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemRankHalfTipsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankHalfTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent for addView; the inflater is told not to attach
     * so the returned view is the LinearLayout itself.
     */
    @NonNull
    public static ItemRankHalfTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rank_half_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the bindings with children, failure here can only come from a null root or a wrong
     * root type.
     */
    @NonNull
    public static ItemRankHalfTipsBinding bind(@NonNull View rootView) {
        // Rejects a null root at once with the parameter name as the message, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new ItemRankHalfTipsBinding((LinearLayout) rootView);
    }
}
