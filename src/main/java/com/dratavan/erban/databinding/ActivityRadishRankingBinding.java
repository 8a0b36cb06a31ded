/*
 * Binds the activity_radish_ranking layout, a FrameLayout holding a refresh icon, a
 * SlidingTabLayout tab strip and a ViewPager. inflate creates the tree, attaches it to a parent
 * only when asked, and hands the root to bind. bind resolves three ids in order and throws a
 * NullPointerException naming the first missing one. The container field takes no lookup, because
 * it is the root itself.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavan.erban.R;

public final class ActivityRadishRankingBinding implements ViewBinding {
    /**
     * The FrameLayout returned by getRoot. It is the same object that is also exposed as
     * container.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView refreshIcon;

    /**
     * Not a separate child. bind assigns the cast root view here, so container and getRoot() refer
     * to the same FrameLayout.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final SlidingTabLayout indicator;

    @NonNull
    public final ViewPager viewPager;

    private ActivityRadishRankingBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull ImageView refreshIcon,
            @NonNull FrameLayout container,
            @NonNull SlidingTabLayout indicator,
            @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.refreshIcon = refreshIcon;
        this.container = container;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRadishRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRadishRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is this layout's root and never
        // the parent.
        View root = inflater.inflate(R.layout.activity_radish_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRadishRankingBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so that a break from the labelled block reports that
        // view.
        int id;
        missingId: {
            id = R.id.iv_refresh;
            ImageView refreshIcon = rootView.findViewById(R.id.iv_refresh);
            if (refreshIcon == null) {
                break missingId;
            }

            // This step never fails and needs no id bookkeeping, because it only casts the view
            // bind was given. The cast requires the layout's top-level element to be a
            // FrameLayout.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.view_indicator;
            SlidingTabLayout indicator = rootView.findViewById(R.id.view_indicator);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewPager = rootView.findViewById(R.id.viewpager);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast again for rootLayout. It is the same instance as container.
            return new ActivityRadishRankingBinding((FrameLayout) rootView, refreshIcon, container,
                    indicator, viewPager);
        }
        // Resolves the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
