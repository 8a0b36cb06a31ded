/*
 * Binds the layout_left_noti_dialog resource, whose LinearLayout root also serves as contentLayout
 * and holds a single notice text. inflate creates the tree and then calls bind. bind looks up only
 * the text view by id and throws NullPointerException naming that id if it is absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutLeftNotiDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set in bind from the root itself, so contentLayout and getRoot() return the same object.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView notiText;

    private LayoutLeftNotiDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull TextView notiText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.notiText = notiText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLeftNotiDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLeftNotiDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams during inflation, but attaching is done apart from it,
        // so bind always receives the new root.
        View root = inflater.inflate(R.layout.layout_left_noti_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLeftNotiDialogBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before the text view is checked.
        LinearLayout contentLayout = (LinearLayout) rootView;
        // Despite its name, this variable holds the tv_noti id and is used both for the lookup and
        // for the error message.
        int contentLayoutId = R.id.tv_noti;
        TextView notiText = rootView.findViewById(contentLayoutId);
        if (notiText == null) {
            String missingId = rootView.getResources().getResourceName(contentLayoutId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Both the root and contentLayout arguments refer to the same view.
        return new LayoutLeftNotiDialogBinding((LinearLayout) rootView, contentLayout, notiText);
    }
}
