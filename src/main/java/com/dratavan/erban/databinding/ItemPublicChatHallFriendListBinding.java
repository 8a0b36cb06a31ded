/*
 * Holds typed references into the item_public_chat_hall_friend_list row: a friend check box, an
 * avatar, four icon images, user name and description texts, an option area and a nested divider
 * binding. The inflate methods create the row and pass it to bind; bind can also be called
 * directly on a row that is already inflated. bind checks every required child by id in sequence
 * and throws on the first absent one, so the constructor only ever receives found views. The root
 * RelativeLayout serves both as getRoot and as contentLayout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.NobleAvatarView;

/**
 * Fields are final and assigned once, so the binding cannot be pointed at a different row after
 * creation.
 */
public final class ItemPublicChatHallFriendListBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout; any other root type makes bind throw
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox friendCheckBox;

    /**
     * Same object as rootView; bind fills it with the cast root instead of a child lookup.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final AppCompatImageView charmLevelIcon;

    @NonNull
    public final AppCompatImageView genderIcon;

    @NonNull
    public final AppCompatImageView nobleLevelIcon;

    @NonNull
    public final AppCompatImageView userLevelIcon;

    @NonNull
    public final NobleAvatarView nobleAvatarView;

    @NonNull
    public final RelativeLayout optLayout;

    @NonNull
    public final TextView userDescText;

    @NonNull
    public final TextView userNameText;

    /**
     * Nested binding created by LayoutCommonDividerBinding.bind from the view with id
     * R.id.view_line.
     */
    @NonNull
    public final LayoutCommonDividerBinding dividerBinding;

    /**
     * Kept private so that bind, after confirming each view exists, is the only way to construct
     * it.
     */
    private ItemPublicChatHallFriendListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox friendCheckBox, @NonNull RelativeLayout contentLayout, @NonNull AppCompatImageView charmLevelIcon, @NonNull AppCompatImageView genderIcon, @NonNull AppCompatImageView nobleLevelIcon, @NonNull AppCompatImageView userLevelIcon, @NonNull NobleAvatarView nobleAvatarView, @NonNull RelativeLayout optLayout, @NonNull TextView userDescText, @NonNull TextView userNameText, @NonNull LayoutCommonDividerBinding dividerBinding) {
        this.rootView = rootView;
        this.friendCheckBox = friendCheckBox;
        this.contentLayout = contentLayout;
        this.charmLevelIcon = charmLevelIcon;
        this.genderIcon = genderIcon;
        this.nobleLevelIcon = nobleLevelIcon;
        this.userLevelIcon = userLevelIcon;
        this.nobleAvatarView = nobleAvatarView;
        this.optLayout = optLayout;
        this.userDescText = userDescText;
        this.userNameText = userNameText;
        this.dividerBinding = dividerBinding;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the row without a parent, so it carries no container-specific layout params.
     */
    @NonNull
    public static ItemPublicChatHallFriendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false; true calls addView on parent.
     */
    @NonNull
    public static ItemPublicChatHallFriendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the row's own root rather than parent, which bind requires; any
        // attach is done afterwards.
        View root = inflater.inflate(R.layout.item_public_chat_hall_friend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first child not found, in declaration order; if tv_userName is missing, id
     * keeps R.id.tv_userName and view_line is never searched.
     */
    @NonNull
    public static ItemPublicChatHallFriendListBinding bind(@NonNull View rootView) {
        // Tracks the id under search so the code after the block can report which view was
        // missing.
        int id;
        // A break jumps past the return to the throw; reaching the end of every check returns from
        // inside.
        missingId: {
            id = R.id.cb_friend;
            CheckBox friendCheckBox = rootView.findViewById(id);
            if (friendCheckBox == null) {
                break missingId;
            }

            // The content layout is the root, not a found child, so the cast here fails first when
            // the root is not a RelativeLayout.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.iv_charm_level;
            AppCompatImageView charmLevelIcon = rootView.findViewById(id);
            if (charmLevelIcon == null) {
                break missingId;
            }

            id = R.id.iv_gender;
            AppCompatImageView genderIcon = rootView.findViewById(id);
            if (genderIcon == null) {
                break missingId;
            }

            id = R.id.iv_noble_level;
            AppCompatImageView nobleLevelIcon = rootView.findViewById(id);
            if (nobleLevelIcon == null) {
                break missingId;
            }

            id = R.id.iv_user_level;
            AppCompatImageView userLevelIcon = rootView.findViewById(id);
            if (userLevelIcon == null) {
                break missingId;
            }

            id = R.id.noble_avatar_view;
            NobleAvatarView nobleAvatarView = rootView.findViewById(id);
            if (nobleAvatarView == null) {
                break missingId;
            }

            id = R.id.rl_opt;
            RelativeLayout optLayout = rootView.findViewById(id);
            if (optLayout == null) {
                break missingId;
            }

            id = R.id.tv_user_desc;
            TextView userDescText = rootView.findViewById(id);
            if (userDescText == null) {
                break missingId;
            }

            id = R.id.tv_userName;
            TextView userNameText = rootView.findViewById(id);
            if (userNameText == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }
            // The divider is found by its root id, then given its own binding.
            LayoutCommonDividerBinding dividerBinding = LayoutCommonDividerBinding.bind(viewLine);

            return new ItemPublicChatHallFriendListBinding((RelativeLayout) rootView, friendCheckBox, contentLayout,
                    charmLevelIcon, genderIcon, nobleLevelIcon, userLevelIcon, nobleAvatarView, optLayout,
                    userDescText, userNameText, dividerBinding);
        }
        // getResourceName yields the package:type/entry name for the message; if the id is unknown
        // it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are signalled by NullPointerException, never by returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
