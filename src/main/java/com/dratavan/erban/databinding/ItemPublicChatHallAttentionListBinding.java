/*
 * Gives typed access to the views of the item_public_chat_hall_attention_list row: a check box, an
 * avatar, four level or gender icons, name and description texts, an option area and a divider.
 * Both inflate overloads funnel into bind, which finds each required child by id and passes them
 * to the private constructor. If any child is absent, bind throws rather than return a partial
 * object, so every public field is non-null once an instance exists. The root RelativeLayout is
 * exposed through getRoot and also as contentLayout.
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
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; another row needs its own bind call.
 */
public final class ItemPublicChatHallAttentionListBinding implements ViewBinding {
    /**
     * The row's outermost view; bind casts the given root to RelativeLayout, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox attentionCheckBox;

    /**
     * Refers to the very same object as rootView, because bind assigns the cast root here rather
     * than looking up a child.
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
     * Nested binding for the view found under R.id.view_line, built by
     * LayoutCommonDividerBinding.bind rather than kept as a plain View.
     */
    @NonNull
    public final LayoutCommonDividerBinding dividerBinding;

    /**
     * Private, so instances come only from bind, after each argument has been found.
     */
    private ItemPublicChatHallAttentionListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox attentionCheckBox, @NonNull RelativeLayout contentLayout, @NonNull AppCompatImageView charmLevelIcon, @NonNull AppCompatImageView genderIcon, @NonNull AppCompatImageView nobleLevelIcon, @NonNull AppCompatImageView userLevelIcon, @NonNull NobleAvatarView nobleAvatarView, @NonNull RelativeLayout optLayout, @NonNull TextView userDescText, @NonNull TextView userNameText, @NonNull LayoutCommonDividerBinding dividerBinding) {
        this.rootView = rootView;
        this.attentionCheckBox = attentionCheckBox;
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
     * Inflates with no parent, so the row gets no layout params from a container until something
     * adds it to one.
     */
    @NonNull
    public static ItemPublicChatHallAttentionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; with
     * false, parent may be null and only shapes the root's layout params.
     */
    @NonNull
    public static ItemPublicChatHallAttentionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated row itself rather than the parent,
        // which is what bind needs; attaching, if asked for, happens on the next line.
        View root = inflater.inflate(R.layout.item_public_chat_hall_attention_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the children in a fixed order and stops at the first one missing; if iv_gender is
     * absent, id still holds R.id.iv_gender when the block is left, and the icons after it are
     * never searched.
     */
    @NonNull
    public static ItemPublicChatHallAttentionListBinding bind(@NonNull View rootView) {
        // Kept outside the block so the failure path can name the view that was not found.
        int id;
        // A break leaves this labelled block, skips the return and falls through to the throw;
        // completing every lookup returns from inside it.
        missingId: {
            id = R.id.cb_attention;
            CheckBox attentionCheckBox = rootView.findViewById(id);
            if (attentionCheckBox == null) {
                break missingId;
            }

            // No lookup here: the content layout is the root itself, so a root of the wrong type
            // fails at this cast before any later check.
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
            // Only the divider layout's root is located by id; its own binding is built from that
            // view.
            LayoutCommonDividerBinding dividerBinding = LayoutCommonDividerBinding.bind(viewLine);

            return new ItemPublicChatHallAttentionListBinding((RelativeLayout) rootView, attentionCheckBox,
                    contentLayout, charmLevelIcon, genderIcon, nobleLevelIcon, userLevelIcon, nobleAvatarView,
                    optLayout, userDescText, userNameText, dividerBinding);
        }
        // getResourceName turns the numeric id into its package:type/entry form for a readable
        // message, and throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, so a mismatched layout never yields a null return from
        // bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
