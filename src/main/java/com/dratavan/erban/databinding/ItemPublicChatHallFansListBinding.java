/*
 * Binds the item_public_chat_hall_fans_list row, a RelativeLayout holding a fans check box, an
 * avatar, icon images for charm, gender, noble and user level, name and description texts, an
 * option area and a divider. Callers either inflate the layout here or hand an inflated row to
 * bind; both routes reach bind, which resolves each child by id and builds the object through the
 * private constructor. A missing child stops bind with an exception naming it, so an existing
 * binding never holds a null view. contentLayout and getRoot return the same root object.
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
 * All references are final and fixed at construction, so one binding describes exactly one
 * inflated row.
 */
public final class ItemPublicChatHallFansListBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, cast to RelativeLayout; a root of another type makes bind
     * throw ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox fansCheckBox;

    /**
     * Not a separate child: bind stores the cast root here, so this and getRoot return the same
     * object.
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
     * Wraps the view under R.id.view_line in its own binding via LayoutCommonDividerBinding.bind.
     */
    @NonNull
    public final LayoutCommonDividerBinding dividerBinding;

    /**
     * Reachable only through bind, which verifies each view before calling it.
     */
    private ItemPublicChatHallFansListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox fansCheckBox, @NonNull RelativeLayout contentLayout, @NonNull AppCompatImageView charmLevelIcon, @NonNull AppCompatImageView genderIcon, @NonNull AppCompatImageView nobleLevelIcon, @NonNull AppCompatImageView userLevelIcon, @NonNull NobleAvatarView nobleAvatarView, @NonNull RelativeLayout optLayout, @NonNull TextView userDescText, @NonNull TextView userNameText, @NonNull LayoutCommonDividerBinding dividerBinding) {
        this.rootView = rootView;
        this.fansCheckBox = fansCheckBox;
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
     * With no parent, the inflated row has no container layout params until it is added somewhere.
     */
    @NonNull
    public static ItemPublicChatHallFansListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true it is dereferenced by
     * addView.
     */
    @NonNull
    public static ItemPublicChatHallFansListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes the inflater return the row itself instead of the parent, so bind
        // receives the layout root; attaching is done separately below.
        View root = inflater.inflate(R.layout.item_public_chat_hall_fans_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and the first missing view ends the search; if rl_opt is
     * absent, id holds R.id.rl_opt at the break, and the two text views and the divider are not
     * looked up.
     */
    @NonNull
    public static ItemPublicChatHallFansListBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it names the view that failed.
        int id;
        // Breaking out of this labelled block bypasses the return and reaches the throw below;
        // success returns from within.
        missingId: {
            id = R.id.cb_fans;
            CheckBox fansCheckBox = rootView.findViewById(id);
            if (fansCheckBox == null) {
                break missingId;
            }

            // Reuses the root rather than searching, so a non-RelativeLayout root fails at this
            // cast ahead of the remaining lookups.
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
            // Only the divider's root is found by id; the nested binding is built from it.
            LayoutCommonDividerBinding dividerBinding = LayoutCommonDividerBinding.bind(viewLine);

            return new ItemPublicChatHallFansListBinding((RelativeLayout) rootView, fansCheckBox, contentLayout,
                    charmLevelIcon, genderIcon, nobleLevelIcon, userLevelIcon, nobleAvatarView, optLayout,
                    userDescText, userNameText, dividerBinding);
        }
        // Converts the numeric id to its package:type/entry name for the message; an unknown id
        // makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException rather than as a null result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
