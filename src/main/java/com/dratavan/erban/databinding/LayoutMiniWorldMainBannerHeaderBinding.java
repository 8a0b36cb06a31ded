/*
 * Holds references to the banner header's root FrameLayout and its RollPagerView. Both inflate
 * overloads inflate without attaching, add the view to the parent only when asked, and then pass
 * the root to bind. bind looks up the roll view and throws NullPointerException naming the id if
 * it is absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.rollviewpager.RollPagerView;

public final class LayoutMiniWorldMainBannerHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RollPagerView rollView;

    private LayoutMiniWorldMainBannerHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull RollPagerView rollView) {
        this.rootView = rootView;
        this.rollView = rollView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMiniWorldMainBannerHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMiniWorldMainBannerHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout's own root rather than the parent, so
        // bind receives the right view; attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_mini_world_main_banner_header, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMiniWorldMainBannerHeaderBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.roll_view;
            RollPagerView rollView = rootView.findViewById(id);
            if (rollView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new LayoutMiniWorldMainBannerHeaderBinding((FrameLayout) rootView, rollView);
        }
        // getResourceName gives the full resource name of the id that failed, which goes into the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
