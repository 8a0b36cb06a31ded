/*
 * Holds references to a gift message layout: a root RelativeLayout with an avatar, a gift image
 * frame, the gift name and count, a container and the target nickname. inflate inflates without
 * attaching, optionally adds the root to the parent, and then calls bind. bind finds the six
 * children by id in a fixed order and throws NullPointerException naming the first one absent.
 * Every field is set only through bind, so any instance has all six views resolved.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutMsgViewHolderGiftBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final FrameLayout flGiftImg;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final TextView giftNumber;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final TextView tvTargetNick;

    private LayoutMsgViewHolderGiftBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView avatar, @NonNull FrameLayout flGiftImg, @NonNull TextView giftName,
            @NonNull TextView giftNumber, @NonNull LinearLayout layoutContainer,
            @NonNull TextView tvTargetNick) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.flGiftImg = flGiftImg;
        this.giftName = giftName;
        this.giftNumber = giftNumber;
        this.layoutContainer = layoutContainer;
        this.tvTargetNick = tvTargetNick;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMsgViewHolderGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMsgViewHolderGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root for bind; adding it to the parent is a
        // separate step.
        View root = inflater.inflate(R.layout.layout_msg_view_holder_gift, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMsgViewHolderGiftBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            // Each step assigns id before searching, so a break leaves id set to the view that
            // failed. With several missing, the earliest in this order (avatar, fl_gift_img,
            // gift_name, gift_number, layout_container, tv_target_nick) is reported.
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.fl_gift_img;
            FrameLayout flGiftImg = rootView.findViewById(id);
            if (flGiftImg == null) {
                break missingId;
            }

            id = R.id.gift_name;
            TextView giftName = rootView.findViewById(id);
            if (giftName == null) {
                break missingId;
            }

            id = R.id.gift_number;
            TextView giftNumber = rootView.findViewById(id);
            if (giftNumber == null) {
                break missingId;
            }

            id = R.id.layout_container;
            // layout_container is found by id, so it is required like the text and image views.
            LinearLayout layoutContainer = rootView.findViewById(id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.tv_target_nick;
            TextView tvTargetNick = rootView.findViewById(id);
            if (tvTargetNick == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed; a root that is not a
            // RelativeLayout then throws ClassCastException.
            return new LayoutMsgViewHolderGiftBinding((RelativeLayout) rootView, avatar, flGiftImg,
                    giftName, giftNumber, layoutContainer, tvTargetNick);
        }
        // Builds the message from the full resource name of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
