/*
 * Binds the item_auth_setting layout: a RelativeLayout root with a TutuSwitchView and two text
 * views for a name and a description. inflate always hands the inflated root to bind. bind checks
 * the three children in the order isv_check, tv_auth_desc, tv_auth_name and throws on the first
 * that is missing. No container field is exposed, so the root is reached only through getRoot.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.TutuSwitchView;

public final class ItemAuthSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TutuSwitchView checkSwitch;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView nameText;

    private ItemAuthSettingBinding(@NonNull RelativeLayout rootView,
            @NonNull TutuSwitchView checkSwitch, @NonNull TextView descText,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        this.checkSwitch = checkSwitch;
        this.descText = descText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuthSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_auth_setting, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuthSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuthSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id at the ID just searched. For example, if only tv_auth_name is
        // missing, the first two checks pass and the message names tv_auth_name.
        missingId: {
            id = R.id.isv_check;
            TutuSwitchView checkSwitch = rootView.findViewById(id);
            if (checkSwitch == null) {
                break missingId;
            }

            id = R.id.tv_auth_desc;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_auth_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups succeed. A wrongly typed root that has
            // all three children therefore fails with a ClassCastException rather than the
            // missing-ID message.
            return new ItemAuthSettingBinding((RelativeLayout) rootView, checkSwitch, descText,
                    nameText);
        }
        // Only a break reaches this line, so id is always one of the three IDs above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
