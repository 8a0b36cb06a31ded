/*
 * Holds typed references to the child views of the list_item_search layout, whose root must be a
 * RelativeLayout. Callers get a holder either from one of the inflate overloads, which both end in
 * bind, or by passing an already inflated row to bind directly. bind looks up each child by ID in
 * a fixed order. It either builds the holder from all of them or throws naming the first ID it
 * could not find, so no field of a returned holder is null.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.NobleAvatarView;

public final class ListItemSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not looked up by ID: bind sets this to the same object as rootView, so layout and getRoot()
     * refer to one view.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView erbanNo;

    @NonNull
    public final ImageView ivLiving;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final NobleAvatarView nobleAvatarView;

    @NonNull
    public final TextView roomTitle;

    @NonNull
    public final ImageView sex;

    /**
     * The lookup result is assigned to a SuperTextView, so the view declared under stv_op must be
     * of that type or binding throws ClassCastException.
     */
    @NonNull
    public final SuperTextView stvOp;

    @NonNull
    public final TextView tvOnlineNum;

    @NonNull
    public final TextView userName;

    /**
     * Private so that holders are only created through bind, after every reference has been
     * checked for null.
     */
    private ListItemSearchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
            @NonNull TextView erbanNo, @NonNull ImageView ivLiving, @NonNull LinearLayout llName,
            @NonNull NobleAvatarView nobleAvatarView, @NonNull TextView roomTitle,
            @NonNull ImageView sex, @NonNull SuperTextView stvOp, @NonNull TextView tvOnlineNum,
            @NonNull TextView userName) {
        this.rootView = rootView;
        this.layout = layout;
        this.erbanNo = erbanNo;
        this.ivLiving = ivLiving;
        this.llName = llName;
        this.nobleAvatarView = nobleAvatarView;
        this.roomTitle = roomTitle;
        this.sex = sex;
        this.stvOp = stvOp;
        this.tvOnlineNum = tvOnlineNum;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the new row rather than the
        // parent; parent, when given, only supplies layout params. Attaching is done by hand
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the ID just
        // tried, so the code after the block reports exactly the first missing view. For example,
        // if erban_no and iv_living are found but ll_name is not, id equals R.id.ll_name when the
        // exception is built.
        missingId: {
            // The root itself serves as layout; this cast throws ClassCastException before any
            // lookup if the row's root is not a RelativeLayout.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = R.id.erban_no;
            TextView erbanNo = rootView.findViewById(id);
            if (erbanNo == null) {
                break missingId;
            }

            id = R.id.iv_living;
            ImageView ivLiving = rootView.findViewById(id);
            if (ivLiving == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = rootView.findViewById(id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.noble_avatar_view;
            NobleAvatarView nobleAvatarView = rootView.findViewById(id);
            if (nobleAvatarView == null) {
                break missingId;
            }

            id = R.id.room_title;
            TextView roomTitle = rootView.findViewById(id);
            if (roomTitle == null) {
                break missingId;
            }

            id = R.id.sex;
            ImageView sex = rootView.findViewById(id);
            if (sex == null) {
                break missingId;
            }

            id = R.id.stv_op;
            SuperTextView stvOp = rootView.findViewById(id);
            if (stvOp == null) {
                break missingId;
            }

            id = R.id.tv_online_num;
            TextView tvOnlineNum = rootView.findViewById(id);
            if (tvOnlineNum == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            return new ListItemSearchBinding((RelativeLayout) rootView, layout, erbanNo, ivLiving,
                    llName, nobleAvatarView, roomTitle, sex, stvOp, tvOnlineNum, userName);
        }
        // getResourceName turns the numeric ID into its package:type/entry name so that the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
