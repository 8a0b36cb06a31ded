/*
 * Binds the layout_login_popup_dialog resource, a LinearLayout root holding a login button, a
 * register button and a title text. inflate builds the tree and calls bind. bind finds the three
 * children by id in a fixed order and creates the instance only when all are present, otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutLoginPopupDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as Button, so bind's implicit cast fails with ClassCastException if the btn_login view
     * is of another class.
     */
    @NonNull
    public final Button loginButton;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final TextView titleText;

    private LayoutLoginPopupDialogBinding(@NonNull LinearLayout rootView,
            @NonNull Button loginButton, @NonNull Button registerButton,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoginPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent LayoutParams and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoginPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater apply the root's layout attributes, while attach
        // false makes it return the root. attachToParent then decides whether the root is added.
        View root = inflater.inflate(R.layout.layout_login_popup_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoginPopupDialogBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress. A failed lookup breaks out with it, so if
        // btn_login is found but btn_register is not, the message names btn_register.
        int id;
        missingId: {
            id = R.id.btn_login;
            Button loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.btn_register;
            Button registerButton = rootView.findViewById(id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new LayoutLoginPopupDialogBinding((LinearLayout) rootView, loginButton,
                    registerButton, titleText);
        }
        // The resource name of the failed id goes into the message, so the error shows the id's
        // name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
