/*
 * Binds the layout_level_head resource, a RelativeLayout root holding a circular head image, a
 * trophy icon and a pay-count text. inflate builds the tree and hands it to bind. bind looks up
 * the three children in a fixed order and builds the instance only when all exist, otherwise it
 * throws a NullPointerException naming the first missing id.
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
import com.dratavan.erban.common.widget.CircleImageView;

public final class LayoutLevelHeadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as CircleImageView, so a view with the civ_head id of another class fails the implicit
     * cast in bind with ClassCastException.
     */
    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final ImageView trophyIcon;

    @NonNull
    public final TextView payCountText;

    private LayoutLevelHeadBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageView headImage, @NonNull ImageView trophyIcon,
            @NonNull TextView payCountText) {
        this.rootView = rootView;
        this.headImage = headImage;
        this.trophyIcon = trophyIcon;
        this.payCountText = payCountText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLevelHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent LayoutParams are built for the root and it is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLevelHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build LayoutParams for the root, while attach false
        // keeps the return value the root itself. The root is added only when asked.
        View root = inflater.inflate(R.layout.layout_level_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLevelHeadBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. For example, if civ_head and iv_trophy_level are found but
        // tv_pay_count is not, the break leaves id at tv_pay_count and the message names it.
        int id;
        missingId: {
            id = R.id.civ_head;
            CircleImageView headImage = rootView.findViewById(id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.iv_trophy_level;
            ImageView trophyIcon = rootView.findViewById(id);
            if (trophyIcon == null) {
                break missingId;
            }

            id = R.id.tv_pay_count;
            TextView payCountText = rootView.findViewById(id);
            if (payCountText == null) {
                break missingId;
            }

            // The root cast happens only after all three lookups succeed, so a missing child is
            // reported before a wrong root type.
            return new LayoutLevelHeadBinding((RelativeLayout) rootView, headImage, trophyIcon,
                    payCountText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
