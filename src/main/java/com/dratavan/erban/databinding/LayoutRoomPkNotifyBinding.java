/*
 * Holds typed references to seven required child views of a ConstraintLayout-rooted layout: two
 * circular avatars, a KO icon and four text views. bind looks each one up by id and returns a
 * binding only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first id it could not find. inflate and inflateAndAttach inflate layout_room_pk_notify and then
 * delegate to bind.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class LayoutRoomPkNotifyBinding implements ViewBinding{
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.iv_avatar_left; the other fields map the same way, for example koIcon from
     * R.id.iv_ko, goRoomText from R.id.tv_go_room and winText from R.id.tv_win_text.
     */
    @NonNull
    public final CircleImageView avatarLeft;

    @NonNull
    public final CircleImageView avatarRight;

    @NonNull
    public final ImageView koIcon;

    @NonNull
    public final TextView goRoomText;

    @NonNull
    public final TextView titleLeftText;

    @NonNull
    public final TextView titleRightText;

    @NonNull
    public final TextView winText;

    private LayoutRoomPkNotifyBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView avatarLeft, @NonNull CircleImageView avatarRight,
            @NonNull ImageView koIcon, @NonNull TextView goRoomText,
            @NonNull TextView titleLeftText, @NonNull TextView titleRightText,
            @NonNull TextView winText) {
        this.rootView = rootView;
        this.avatarLeft = avatarLeft;
        this.avatarRight = avatarRight;
        this.koIcon = koIcon;
        this.goRoomText = goRoomText;
        this.titleLeftText = titleLeftText;
        this.titleRightText = titleRightText;
        this.winText = winText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRoomPkNotifyBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block; a full success returns from inside
        // it, so the code after the block runs only when a view is missing.
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the id that
            // failed; for example, if both avatars are found but iv_ko is not, the message names
            // iv_ko.
            id = R.id.iv_avatar_left;
            // findViewById searches the root and its whole subtree, so a matching view nested at
            // any depth is accepted.
            CircleImageView avatarLeft = rootView.findViewById(id);
            if (avatarLeft == null) {
                break missingId;
            }

            id = R.id.iv_avatar_right;
            CircleImageView avatarRight = rootView.findViewById(id);
            if (avatarRight == null) {
                break missingId;
            }

            id = R.id.iv_ko;
            ImageView koIcon = rootView.findViewById(id);
            if (koIcon == null) {
                break missingId;
            }

            id = R.id.tv_go_room;
            TextView goRoomText = rootView.findViewById(id);
            if (goRoomText == null) {
                break missingId;
            }

            id = R.id.tv_title_left;
            TextView titleLeftText = rootView.findViewById(id);
            if (titleLeftText == null) {
                break missingId;
            }

            id = R.id.tv_title_right;
            TextView titleRightText = rootView.findViewById(id);
            if (titleRightText == null) {
                break missingId;
            }

            id = R.id.tv_win_text;
            TextView winText = rootView.findViewById(id);
            if (winText == null) {
                break missingId;
            }

            // Constructor arguments must stay in parameter order; the four TextViews share one
            // type, so swapping two would compile and bind the wrong views.
            return new LayoutRoomPkNotifyBinding((ConstraintLayout) rootView, avatarLeft,
                    avatarRight, koIcon, goRoomText, titleLeftText, titleRightText, winText);
        }
        // getResourceName returns the full package:type/entry form of the id, which makes the
        // message identify the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutRoomPkNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static LayoutRoomPkNotifyBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated against parent without attaching, so its layout params apply but
        // the returned view is the layout's own root.
        View root = inflater.inflate(R.layout.layout_room_pk_notify, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }
}
