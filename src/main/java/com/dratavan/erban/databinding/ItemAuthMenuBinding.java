/*
 * Gives typed access to the item_auth_menu layout: a LinearLayout root that holds a menu icon and
 * a menu label. inflate builds the layout and delegates to bind. bind finds the two children by ID
 * and throws, naming the missing ID, if either is absent. The root also serves as the container
 * field.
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

public final class ItemAuthMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView menuText;

    private ItemAuthMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuIcon,
            @NonNull LinearLayout container, @NonNull TextView menuText) {
        this.rootView = rootView;
        this.menuIcon = menuIcon;
        this.container = container;
        this.menuText = menuText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuthMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_auth_menu, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuthMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuthMenuBinding bind(@NonNull View rootView) {
        int id;
        // The icon is looked up before the label, so when both are missing the error reports
        // iv_menu.
        missingId: {
            id = R.id.iv_menu;
            ImageView menuIcon = rootView.findViewById(id);
            if (menuIcon == null) {
                break missingId;
            }

            // A cast, not a lookup. A root of the wrong type throws a ClassCastException here,
            // after the icon check has passed.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_menu;
            TextView menuText = rootView.findViewById(id);
            if (menuText == null) {
                break missingId;
            }

            // Both the rootView and container arguments are the same root object.
            return new ItemAuthMenuBinding((LinearLayout) rootView, menuIcon, container, menuText);
        }
        // The message reads "Missing required view with ID: " followed by the full resource name
        // of the ID saved before the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
