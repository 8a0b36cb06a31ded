/*
 * Binds the activity_family_select_friend layout to a TitleBar, a MagicIndicator and a ViewPager
 * held beside the LinearLayout root. inflate creates the views and calls bind. bind finds each
 * child by id in a fixed order and constructs the binding once all three are present; otherwise it
 * throws with the missing id's name.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public final class ActivityFamilySelectFriendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final MagicIndicator viewIndicator;

    @NonNull
    public final ViewPager viewpager;

    private ActivityFamilySelectFriendBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBar titleBar, @NonNull MagicIndicator viewIndicator,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.viewIndicator = viewIndicator;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilySelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilySelectFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps layout params correct. The manual
        // addView below runs only when attachToParent is true, and it fails if parent is null.
        View root = inflater.inflate(R.layout.activity_family_select_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilySelectFriendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_indicator;
            // findViewById's generic return is assigned to MagicIndicator. A view with this id of
            // a different class throws ClassCastException here instead of reaching the null check.
            MagicIndicator viewIndicator = rootView.findViewById(id);
            if (viewIndicator == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // All three children were found; the cast requires a LinearLayout root.
            return new ActivityFamilySelectFriendBinding((LinearLayout) rootView, titleBar,
                    viewIndicator, viewpager);
        }
        // id is the id whose lookup returned null, so the exception names that view's resource
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
