/*
 * Wraps an inflated layout whose root is a FrameLayout and exposes only that root, with no child
 * view fields. inflate and inflateAndAttach both inflate layout_room_pk_help_view and end in bind,
 * which checks the view for null and casts it.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutRoomPkHelpViewBinding implements ViewBinding{
    @NonNull
    private final FrameLayout rootView;


    private LayoutRoomPkHelpViewBinding(@NonNull FrameLayout rootView
                                        ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRoomPkHelpViewBinding bind(@NonNull View rootView) {
        // With no child lookups to fail first, this explicit check is what turns a null root into
        // a NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }


        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        return new LayoutRoomPkHelpViewBinding((FrameLayout) rootView
                );
    }

    @NonNull
    public static LayoutRoomPkHelpViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static LayoutRoomPkHelpViewBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets its layout params be applied while still returning
        // the layout's own root; attaching in the inflate call would return the parent instead.
        View root = inflater.inflate(R.layout.layout_room_pk_help_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
