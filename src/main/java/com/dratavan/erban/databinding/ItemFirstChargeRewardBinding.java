/*
 * Binds the first-charge reward item, whose root is a ConstraintLayout: inflate builds the layout
 * and bind fetches the picture, name, time label and background view by ID. All four must exist;
 * the first one not found stops binding with an exception that names its resource. The resulting
 * holder exposes the views as final fields for the caller to fill.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;

public final class ItemFirstChargeRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView pic;

    @NonNull
    public final TextView name;

    @NonNull
    public final SuperTextView time;

    /**
     * Typed as a plain View, so any widget under view_bg satisfies the lookup.
     */
    @NonNull
    public final View background;

    private ItemFirstChargeRewardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView pic, @NonNull TextView name, @NonNull SuperTextView time, @NonNull View background) {
        this.rootLayout = rootLayout;
        this.pic = pic;
        this.name = name;
        this.time = time;
        this.background = background;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemFirstChargeRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached by addView only when attachToParent is true, and in that case
        // parent cannot be null.
        View v = inflater.inflate(R.layout.item_first_charge_reward, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static ItemFirstChargeRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFirstChargeRewardBinding bind(@NonNull View rootView) {
        int id;
        // Lookups proceed pic, name, time, background; id always names the one just tried, which
        // is what the error path reports.
        missingId: {
            id = R.id.iv_pic;
            ImageView pic = rootView.findViewById(R.id.iv_pic);
            if (pic == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView name = rootView.findViewById(R.id.tv_name);
            if (name == null) {
                break missingId;
            }
            id = R.id.tv_time;
            // The view found under tv_time is cast to SuperTextView when it is assigned, so
            // another widget type under that ID throws ClassCastException.
            SuperTextView time = rootView.findViewById(R.id.tv_time);
            if (time == null) {
                break missingId;
            }
            id = R.id.view_bg;
            View background = rootView.findViewById(R.id.view_bg);
            if (background == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the root must itself be a
            // ConstraintLayout.
            return new ItemFirstChargeRewardBinding((ConstraintLayout) rootView, pic, name, time,
                    background);
        }
        // For a missing view_bg the message ends in id/view_bg, since getResourceName returns the
        // full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
