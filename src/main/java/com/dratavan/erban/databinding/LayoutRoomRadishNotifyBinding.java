/*
 * Wraps an inflated layout whose root is a SuperTextView from the coorchice library and exposes
 * only that root, with no child fields. inflate and inflateAndAttach inflate
 * layout_room_radish_notify and pass the result to bind, which rejects null and casts it.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;

public final class LayoutRoomRadishNotifyBinding implements ViewBinding{
    @NonNull
    private final SuperTextView rootView;


    private LayoutRoomRadishNotifyBinding(@NonNull SuperTextView rootView
                                          ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SuperTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRoomRadishNotifyBinding bind(@NonNull View rootView) {
        // The only child-free check available: a null root fails here with a NullPointerException
        // named rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }


        // Throws ClassCastException if the inflated root is not a SuperTextView.
        return new LayoutRoomRadishNotifyBinding((SuperTextView) rootView
                );
    }

    @NonNull
    public static LayoutRoomRadishNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static LayoutRoomRadishNotifyBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so layout params from parent still apply, while the returned
        // view is the layout's root rather than parent.
        View root = inflater.inflate(R.layout.layout_room_radish_notify, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }
}
