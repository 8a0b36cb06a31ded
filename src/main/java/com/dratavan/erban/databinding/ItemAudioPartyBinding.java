/*
 * Holds typed references to the views of the item_audio_party layout, rooted at a RelativeLayout.
 * These are a head frame and a HeadImageView, three icons, three text views and a background view.
 * Callers get an instance from an inflate overload, or by passing an already inflated view to
 * bind. bind looks up nine children by ID in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so every field of a returned binding is non-null. The
 * container field and getRoot return the same root view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.dratavan.erban.R;

public final class ItemAudioPartyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout headFrame;

    @NonNull
    public final HeadImageView headImage;

    @NonNull
    public final ImageView genderIcon;

    @NonNull
    public final ImageView ownerIcon;

    @NonNull
    public final ImageView audioTagIcon;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView joinText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView onlineNumberText;

    @NonNull
    public final View miniWorldOwnerBackground;

    /**
     * Private, so instances come only from bind, which has already found every argument.
     */
    private ItemAudioPartyBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout headFrame, @NonNull HeadImageView headImage,
            @NonNull ImageView genderIcon, @NonNull ImageView ownerIcon,
            @NonNull ImageView audioTagIcon, @NonNull RelativeLayout container,
            @NonNull TextView joinText, @NonNull TextView nameText,
            @NonNull TextView onlineNumberText, @NonNull View miniWorldOwnerBackground) {
        this.rootView = rootView;
        this.headFrame = headFrame;
        this.headImage = headImage;
        this.genderIcon = genderIcon;
        this.ownerIcon = ownerIcon;
        this.audioTagIcon = audioTagIcon;
        this.container = container;
        this.joinText = joinText;
        this.nameText = nameText;
        this.onlineNumberText = onlineNumberText;
        this.miniWorldOwnerBackground = miniWorldOwnerBackground;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudioPartyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the item root instead of the parent; the parent still
        // supplies layout parameters for it.
        View root = inflater.inflate(R.layout.item_audio_party, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioPartyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioPartyBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it names the missing view. For
        // example, if iv_gender is absent, fl_head and img_head are found, the third lookup
        // breaks, and the message names iv_gender.
        missingId: {
            id = R.id.fl_head;
            FrameLayout headFrame = rootView.findViewById(id);
            if (headFrame == null) {
                break missingId;
            }

            id = R.id.img_head;
            // findViewById searches the root and all its descendants, so img_head may sit inside
            // fl_head or anywhere else in the tree.
            HeadImageView headImage = rootView.findViewById(id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.iv_gender;
            ImageView genderIcon = rootView.findViewById(id);
            if (genderIcon == null) {
                break missingId;
            }

            id = R.id.iv_is_owner;
            ImageView ownerIcon = rootView.findViewById(id);
            if (ownerIcon == null) {
                break missingId;
            }

            id = R.id.iv_tag_audio;
            ImageView audioTagIcon = rootView.findViewById(id);
            if (audioTagIcon == null) {
                break missingId;
            }

            // The container is the root cast to RelativeLayout, not a found child. It needs no ID
            // check but throws a ClassCastException if the root has another type.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tv_join_item_audio_party;
            TextView joinText = rootView.findViewById(id);
            if (joinText == null) {
                break missingId;
            }

            id = R.id.tv_name_audio_party;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_online_number;
            TextView onlineNumberText = rootView.findViewById(id);
            if (onlineNumberText == null) {
                break missingId;
            }

            id = R.id.v_bg_mini_world_owner;
            View miniWorldOwnerBackground = rootView.findViewById(id);
            if (miniWorldOwnerBackground == null) {
                break missingId;
            }

            // The root is cast again for the rootView field; both arguments are the same object.
            return new ItemAudioPartyBinding((RelativeLayout) rootView, headFrame, headImage,
                    genderIcon, ownerIcon, audioTagIcon, container, joinText, nameText,
                    onlineNumberText, miniWorldOwnerBackground);
        }
        // Reached only via break, so id holds the failing lookup's ID, which getResourceName
        // resolves to a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
