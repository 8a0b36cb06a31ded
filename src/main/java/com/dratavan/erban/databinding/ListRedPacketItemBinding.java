/*
 * Binds the list_red_packet_item layout, a LinearLayout row holding one TextView, and exposes the
 * root both through getRoot() and as layout. inflate creates the row detached, adds it to the
 * parent only when asked, and passes it to bind. bind finds the text view by ID or throws naming
 * it.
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

public final class ListRedPacketItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView moneyView;

    private ListRedPacketItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
            @NonNull TextView moneyView) {
        this.rootView = rootView;
        this.layout = layout;
        this.moneyView = moneyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRedPacketItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRedPacketItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the row instead of the parent; attaching it by hand requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.list_red_packet_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRedPacketItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before the lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when tv_money exists.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.tv_money;
            TextView moneyView = rootView.findViewById(id);
            if (moneyView == null) {
                break missingId;
            }

            return new ListRedPacketItemBinding((LinearLayout) rootView, layout, moneyView);
        }
        // id can only be R.id.tv_money here, since it is the sole child looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
