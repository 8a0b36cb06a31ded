/*
 * Binds the item_attention_more layout, whose only exposed view is its ConstraintLayout root,
 * reachable through both getRoot and the container field. Both inflate overloads inflate the
 * layout, optionally add it to the parent and hand it to bind. Because bind looks up no children,
 * it can never report a missing ID.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

import java.util.Objects;

public final class ItemAttentionMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    private ItemAttentionMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAttentionMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_attention_more, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAttentionMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAttentionMoreBinding bind(@NonNull View rootView) {
        // This null check is the only validation here.
        Objects.requireNonNull(rootView, "rootView");

        // A non-null root of another type fails at this cast with a ClassCastException.
        ConstraintLayout container = (ConstraintLayout) rootView;
        return new ItemAttentionMoreBinding((ConstraintLayout) rootView, container);
    }
}
