/*
 * Gives typed access to the blacklist management row, rooted in a FrameLayout: inflate creates it
 * and bind finds the avatar, content container, name and remove views. Lookups stop at the first
 * absent ID and throw with that ID's name, so a returned binding always holds all four views.
 * Callers use the fields to fill the row and getRoot to place it.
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

import com.dratavan.erban.R;

public final class ItemFriendBlackListManageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView avatar;

    /**
     * A RelativeLayout holding row content; bind requires it by ID just like the leaf views.
     */
    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView remove;

    private ItemFriendBlackListManageBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView avatar, @NonNull RelativeLayout content, @NonNull TextView name, @NonNull TextView remove) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.content = content;
        this.name = name;
        this.remove = remove;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemFriendBlackListManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the row, not the parent, as the returned view that
        // bind wraps.
        View v = inflater.inflate(R.layout.item_friend_black_list_manage, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static ItemFriendBlackListManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the row is left unattached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFriendBlackListManageBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID first so the final error names exactly the lookup that returned
        // null.
        missingId: {
            id = R.id.iv_avatar;
            ImageView avatar = rootView.findViewById(R.id.iv_avatar);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.rl_content;
            RelativeLayout content = rootView.findViewById(R.id.rl_content);
            if (content == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView name = rootView.findViewById(R.id.tv_name);
            if (name == null) {
                break missingId;
            }
            id = R.id.tv_remove;
            TextView remove = rootView.findViewById(R.id.tv_remove);
            if (remove == null) {
                break missingId;
            }
            // The root cast requires a FrameLayout; all four children were found by this point.
            return new ItemFriendBlackListManageBinding((FrameLayout) rootView, avatar, content,
                    name, remove);
        }
        // If rl_content is missing, only the avatar lookup has passed, and the message names
        // rl_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
