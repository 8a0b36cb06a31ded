/*
 * Binds the item_puzzle row, a RelativeLayout holding an arrow image, a plain divider view and a
 * title text. Either inflate overload produces the row and passes it to bind, which finds each
 * child by id and throws on the first one missing, so a built binding has no null views.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemPuzzleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowImage;

    /**
     * Kept as a plain View, not a nested binding, unlike the dividers in the chat hall rows.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    private ItemPuzzleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImage,
            @NonNull View dividerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.arrowImage = arrowImage;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; the inflater is told not to attach so
     * bind receives the row itself rather than parent.
     */
    @NonNull
    public static ItemPuzzleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_puzzle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches arrow, divider, then item_puzzle_title; if divider is absent, id holds R.id.divider
     * at the break and the title is never looked up.
     */
    @NonNull
    public static ItemPuzzleBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and leads to the throw.
        missingId: {
            id = R.id.arrow;
            ImageView arrowImage = rootView.findViewById(id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.divider;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.item_puzzle_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a missing child is reported
            // before a wrong root type.
            return new ItemPuzzleBinding((RelativeLayout) rootView, arrowImage, dividerView, titleText);
        }
        // Resolves the failed id to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
