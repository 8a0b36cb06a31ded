/*
 * Holds the views of one list row under a LinearLayout root: level, gender, noble and official
 * badge images, an avatar, an action container and three text views. inflate loads the row, and
 * bind looks up each child by id in a fixed order, failing on the first one that is missing.
 * contentLayout is not looked up by id; bind assigns it the root itself, so contentLayout and
 * getRoot return the same view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.NobleAvatarView;

public final class AttentionItemNewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCharmLevel;

    @NonNull
    public final AppCompatImageView ivGender;

    @NonNull
    public final AppCompatImageView ivNobleLevel;

    @NonNull
    public final AppCompatImageView ivUserLevel;

    @NonNull
    public final AppCompatImageView ivUserOfficial;

    @NonNull
    public final NobleAvatarView nobleAvatarView;

    @NonNull
    public final FrameLayout rlOpt;

    /**
     * This is the same object as rootView, not a separate child.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView tvFindHim;

    @NonNull
    public final TextView tvUserDesc;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private; the rootView and contentLayout arguments both receive the same LinearLayout from
     * bind.
     */
    private AttentionItemNewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivCharmLevel, @NonNull AppCompatImageView ivGender,
            @NonNull AppCompatImageView ivNobleLevel, @NonNull AppCompatImageView ivUserLevel,
            @NonNull AppCompatImageView ivUserOfficial, @NonNull NobleAvatarView nobleAvatarView,
            @NonNull FrameLayout rlOpt, @NonNull LinearLayout contentLayout,
            @NonNull TextView tvFindHim, @NonNull TextView tvUserDesc,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivCharmLevel = ivCharmLevel;
        this.ivGender = ivGender;
        this.ivNobleLevel = ivNobleLevel;
        this.ivUserLevel = ivUserLevel;
        this.ivUserOfficial = ivUserOfficial;
        this.nobleAvatarView = nobleAvatarView;
        this.rlOpt = rlOpt;
        this.contentLayout = contentLayout;
        this.tvFindHim = tvFindHim;
        this.tvUserDesc = tvUserDesc;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttentionItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttentionItemNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attach false gives the root its layout parameters from that
        // parent. attachToParent true needs the parent to be non-null.
        View root = inflater.inflate(R.layout.attention_item_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttentionItemNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Badges are looked up first, then the avatar and rl_opt, then the text views. A missing
        // view ends the search at that point, so later views are not reported even if they are
        // also absent.
        missingId: {
            id = R.id.iv_charm_level;
            AppCompatImageView ivCharmLevel = rootView.findViewById(R.id.iv_charm_level);
            if (ivCharmLevel == null) {
                break missingId;
            }

            id = R.id.iv_gender;
            AppCompatImageView ivGender = rootView.findViewById(R.id.iv_gender);
            if (ivGender == null) {
                break missingId;
            }

            id = R.id.iv_noble_level;
            AppCompatImageView ivNobleLevel = rootView.findViewById(R.id.iv_noble_level);
            if (ivNobleLevel == null) {
                break missingId;
            }

            id = R.id.iv_user_level;
            AppCompatImageView ivUserLevel = rootView.findViewById(R.id.iv_user_level);
            if (ivUserLevel == null) {
                break missingId;
            }

            id = R.id.iv_user_official;
            AppCompatImageView ivUserOfficial = rootView.findViewById(R.id.iv_user_official);
            if (ivUserOfficial == null) {
                break missingId;
            }

            id = R.id.noble_avatar_view;
            // NobleAvatarView is an app widget; the view with this id must be of that type for the
            // assignment to succeed.
            NobleAvatarView nobleAvatarView = rootView.findViewById(R.id.noble_avatar_view);
            if (nobleAvatarView == null) {
                break missingId;
            }

            id = R.id.rl_opt;
            FrameLayout rlOpt = rootView.findViewById(R.id.rl_opt);
            if (rlOpt == null) {
                break missingId;
            }

            // This step has no lookup or null check and cannot break out. It throws
            // ClassCastException if the root is not a LinearLayout, and it does so before any text
            // view is searched.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.tv_find_him;
            TextView tvFindHim = rootView.findViewById(R.id.tv_find_him);
            if (tvFindHim == null) {
                break missingId;
            }

            id = R.id.tv_user_desc;
            TextView tvUserDesc = rootView.findViewById(R.id.tv_user_desc);
            if (tvUserDesc == null) {
                break missingId;
            }

            // Unlike the other ids, tv_userName mixes case, and the constant must match the layout
            // exactly.
            id = R.id.tv_userName;
            TextView tvUserName = rootView.findViewById(R.id.tv_userName);
            if (tvUserName == null) {
                break missingId;
            }

            // contentLayout is passed alongside the root even though both are the same view.
            return new AttentionItemNewBinding((LinearLayout) rootView, ivCharmLevel, ivGender,
                    ivNobleLevel, ivUserLevel, ivUserOfficial, nobleAvatarView, rlOpt, contentLayout,
                    tvFindHim, tvUserDesc, tvUserName);
        }
        // Reports the first missing view by resource name. For example, if iv_gender is absent,
        // the message ends with that id's name, even though iv_charm_level was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
