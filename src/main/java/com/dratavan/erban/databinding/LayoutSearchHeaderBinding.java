/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes only that root, with no child
 * view fields. inflate and inflateAndAttach inflate layout_search_header and pass the view to
 * bind, which checks it for null and casts it.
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

public final class LayoutSearchHeaderBinding implements ViewBinding{
    @NonNull
    private final LinearLayout rootView;


    private LayoutSearchHeaderBinding(@NonNull LinearLayout rootView
                                      ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchHeaderBinding bind(@NonNull View rootView) {
        // With no child lookups to fail first, this check is what reports a null root, as a
        // NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }


        // Throws ClassCastException if the root is not a LinearLayout.
        return new LayoutSearchHeaderBinding((LinearLayout) rootView
                );
    }

    @NonNull
    public static LayoutSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchHeaderBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching lets its layout params apply while keeping the layout's
        // own root as the result.
        View root = inflater.inflate(R.layout.layout_search_header, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
