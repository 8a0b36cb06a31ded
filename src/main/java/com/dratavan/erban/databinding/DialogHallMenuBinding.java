/*
 * Binds the hall menu layout, a LinearLayout root holding a top arrow image (iv_top_arrow) and a
 * menu container (ll_menu). bind checks both views inside a labeled block. The success path
 * returns from inside the block. A missing view breaks out with its ID, and one shared throw after
 * the block builds the error message.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogHallMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTopArrow;

    @NonNull
    public final LinearLayout llMenu;

    private DialogHallMenuBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageView ivTopArrow,
                                  @NonNull LinearLayout llMenu) {
        this.rootView = rootView;
        this.ivTopArrow = ivTopArrow;
        this.llMenu = llMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHallMenuBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the block is the only way to reach the throw below. id is assigned
        // before each break, which Java's definite-assignment rule requires before it is read.
        missingId: {
            ImageView ivTopArrow = rootView.findViewById(R.id.iv_top_arrow);
            if (ivTopArrow == null) {
                id = R.id.iv_top_arrow;
                break missingId;
            }

            LinearLayout llMenu = rootView.findViewById(R.id.ll_menu);
            if (llMenu == null) {
                id = R.id.ll_menu;
                break missingId;
            }

            return new DialogHallMenuBinding((LinearLayout) rootView, ivTopArrow, llMenu);
        }
        // Turns the integer ID into its full resource name, so a missing ll_menu is reported by
        // name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogHallMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHallMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated unattached so that bind receives the layout's own root. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_hall_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
