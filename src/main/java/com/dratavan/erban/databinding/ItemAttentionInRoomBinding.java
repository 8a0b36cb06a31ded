/*
 * Wraps the views of the item_attention_in_room layout in one object, so callers reach them
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child by ID and either returns a binding that
 * holds all of them or throws, naming the first ID it could not find. The root is a
 * ConstraintLayout, and getRoot and the container field both refer to that same view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemAttentionInRoomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final SVGAImageView liveSvga;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final View backgroundView;

    private ItemAttentionInRoomBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView avatarImage, @NonNull ConstraintLayout container,
            @NonNull SVGAImageView liveSvga, @NonNull AppCompatTextView nameText,
            @NonNull View backgroundView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.container = container;
        this.liveSvga = liveSvga;
        this.nameText = nameText;
        this.backgroundView = backgroundView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAttentionInRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the item's own root rather than the parent,
        // while the parent still supplies layout parameters. The optional add is done separately
        // so that bind always receives the item root.
        View root = inflater.inflate(R.layout.item_attention_in_room, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; otherwise this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAttentionInRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAttentionInRoomBinding bind(@NonNull View rootView) {
        int id;
        // Before each search, its resource ID is stored in id. Lookups run in the order shown and
        // stop at the first miss, so a break leaves id naming the missing view.
        missingId: {
            id = R.id.civ_attention_in_room;
            CircleImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            // The container is the root itself, cast rather than looked up. A root that is not a
            // ConstraintLayout fails here with a ClassCastException instead of the missing-ID
            // error.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.svgLive;
            SVGAImageView liveSvga = rootView.findViewById(id);
            if (liveSvga == null) {
                break missingId;
            }

            id = R.id.tv_name_attention_in_room;
            AppCompatTextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }

            return new ItemAttentionInRoomBinding((ConstraintLayout) rootView, avatarImage,
                    container, liveSvga, nameText, backgroundView);
        }
        // Reached only through a break. getResourceName turns the saved ID into a full name such
        // as <package>:id/svgLive for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
