/*
 * Binds the give-gold password dialog, whose root is a RelativeLayout, to its single
 * GiveGoldPasswordView with ID give_gold_password_view. inflate builds dialog_give_gold_password
 * unattached, adds it to the parent if asked, and passes it to bind. bind throws a
 * NullPointerException naming the ID if the view is absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.pay.password.GiveGoldPasswordView;

/**
 * 自己的包名 com.dratavan.erban.databinding
 */
public final class DialogGiveGoldPasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GiveGoldPasswordView passwordView;

    private DialogGiveGoldPasswordBinding(@NonNull RelativeLayout rootView,
                                          @NonNull GiveGoldPasswordView passwordView
    ) {
        this.rootView = rootView;
        this.passwordView = passwordView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGiveGoldPasswordBinding bind(@NonNull View rootView) {

        // findViewById searches the root and all its descendants, so the password view may sit at
        // any depth.
        GiveGoldPasswordView passwordView = rootView.findViewById(R.id.give_gold_password_view);
        if (passwordView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.give_gold_password_view));
        }
        // A root that is not a RelativeLayout fails here with ClassCastException.
        return new DialogGiveGoldPasswordBinding((RelativeLayout) rootView, passwordView);
    }

    @NonNull
    public static DialogGiveGoldPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGiveGoldPasswordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the dialog's own root. parent must be non-null
        // when attachToParent is true, because addView is called on it directly.
        View root = inflater.inflate(R.layout.dialog_give_gold_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
