/*
 * Binds the layout_ktv_empty resource, a LinearLayout root with a status image and a hint text.
 * inflate builds the tree and then calls bind, which finds both children by id and throws if
 * either is absent.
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

public final class LayoutKtvEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the iv_status id, this is the first lookup in bind, so if it is missing it is the
     * one reported even when tv_hint is missing too.
     */
    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView hintText;

    private LayoutKtvEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView statusIcon,
            @NonNull TextView hintText) {
        this.rootView = rootView;
        this.statusIcon = statusIcon;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutKtvEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutKtvEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater build matching LayoutParams but
        // still return the root. The root is then added to the parent only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_ktv_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutKtvEmptyBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to that lookup's id, and the code after the
        // block names it in the NullPointerException.
        missingId: {
            id = R.id.iv_status;
            ImageView statusIcon = rootView.findViewById(id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            return new LayoutKtvEmptyBinding((LinearLayout) rootView, statusIcon, hintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
