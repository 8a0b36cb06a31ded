/*
 * Binds a dialog layout with a ConstraintLayout root to four required child views, plus
 * contentLayout, which is the root itself rather than a looked-up child. inflate creates the tree
 * and hands its root to bind. bind checks tv_close, tv_join, tv_title and view_bg in that order,
 * constructs the binding once all are found, and otherwise throws naming the first missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogFairyCommonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvJoin;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View viewBg;

    private DialogFairyCommonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView tvClose,
            @NonNull TextView tvJoin, @NonNull AppCompatTextView tvTitle, @NonNull View viewBg) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tvClose = tvClose;
        this.tvJoin = tvJoin;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFairyCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFairyCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation so bind always receives the layout root;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_fairy_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFairyCommonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // contentLayout is the root cast, so getRoot and contentLayout return the same object;
            // a root of another class throws ClassCastException here, before any id is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.tv_close;
            TextView tvClose = rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_join;
            TextView tvJoin = rootView.findViewById(id);
            if (tvJoin == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // The view under tv_title must be an AppCompatTextView or a subclass, else this
            // assignment throws ClassCastException.
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }

            return new DialogFairyCommonBinding((ConstraintLayout) rootView, contentLayout, tvClose,
                    tvJoin, tvTitle, viewBg);
        }
        // id still holds the value set just before the failed lookup; for example, it is view_bg
        // when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
