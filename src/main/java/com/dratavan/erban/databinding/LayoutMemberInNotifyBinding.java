/*
 * Binds the layout_member_in_notify resource, whose root is a single SuperTextView with no child
 * lookups. inflate builds that view and passes it to bind, and bind only checks it for null and
 * casts it.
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

public final class LayoutMemberInNotifyBinding implements ViewBinding {
    @NonNull
    private final SuperTextView rootView;

    private LayoutMemberInNotifyBinding(@NonNull SuperTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SuperTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMemberInNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMemberInNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the SuperTextView itself. It is added to the
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_member_in_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMemberInNotifyBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView" before the cast. A
        // non-null root of another type fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutMemberInNotifyBinding((SuperTextView) rootView);
    }
}
