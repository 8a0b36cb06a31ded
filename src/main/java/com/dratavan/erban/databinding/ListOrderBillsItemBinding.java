/*
 * Binds the list_order_bills_item layout, a RelativeLayout row with two CircleImageViews and four
 * TextViews, and exposes each of them as a final field. Both inflate overloads inflate the row
 * detached, add it to the parent when asked, and delegate to bind. bind looks up the children by
 * ID in a fixed order and either returns the filled holder or throws NullPointerException naming
 * the first missing ID. The root itself is also exposed as layout.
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
import com.dratavan.erban.common.widget.CircleImageView;

public final class ListOrderBillsItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView proAvatar;

    /**
     * Same object as rootView; bind takes it from the root rather than finding it by ID.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView billType;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView gold;

    @NonNull
    public final TextView userPro;

    @NonNull
    public final CircleImageView userAvatar;

    private ListOrderBillsItemBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageView proAvatar, @NonNull RelativeLayout layout,
            @NonNull TextView billType, @NonNull TextView date, @NonNull TextView gold,
            @NonNull TextView userPro, @NonNull CircleImageView userAvatar) {
        this.rootView = rootView;
        this.proAvatar = proAvatar;
        this.layout = layout;
        this.billType = billType;
        this.date = date;
        this.gold = gold;
        this.userPro = userPro;
        this.userAvatar = userAvatar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListOrderBillsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListOrderBillsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the row; a true attachToParent is then handled
        // by hand and requires parent to be non-null.
        View root = inflater.inflate(R.layout.list_order_bills_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListOrderBillsItemBinding bind(@NonNull View rootView) {
        int id;
        // Each missing child breaks out with id still set to the ID just tried; for example, if
        // pro_avatar and tv_bill_type are found but tv_date is not, the exception names tv_date.
        missingId: {
            id = R.id.pro_avatar;
            CircleImageView proAvatar = rootView.findViewById(id);
            if (proAvatar == null) {
                break missingId;
            }

            // The cast sits between the lookups. A root that is not a RelativeLayout throws
            // ClassCastException only after pro_avatar has been found; if pro_avatar is missing,
            // the missing-ID error comes first.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = R.id.tv_bill_type;
            TextView billType = rootView.findViewById(id);
            if (billType == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.tv_gold;
            TextView gold = rootView.findViewById(id);
            if (gold == null) {
                break missingId;
            }

            id = R.id.tv_user_pro;
            TextView userPro = rootView.findViewById(id);
            if (userPro == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            CircleImageView userAvatar = rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }

            return new ListOrderBillsItemBinding((RelativeLayout) rootView, proAvatar, layout,
                    billType, date, gold, userPro, userAvatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
