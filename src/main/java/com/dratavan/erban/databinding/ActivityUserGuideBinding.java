/*
 * Inflates the user guide layout and exposes its root RelativeLayout, the enter_home image and the
 * view_page pager as fields. Both inflate overloads end in bind, which looks each required view up
 * by id and throws if one is missing, so a returned binding always has every field set.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;

public final class ActivityUserGuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView enterHome;

    @NonNull
    public final ViewPager viewPager;

    private ActivityUserGuideBinding(@NonNull RelativeLayout root, @NonNull ImageView enterHome,
                                     @NonNull ViewPager viewPager) {
        this.root = root;
        this.enterHome = enterHome;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attachToRoot false, so the parent only supplies layout
        // parameters and attaching happens separately below. When attachToParent is true the
        // parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_user_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserGuideBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup stores its id in id before searching, so breaking out on the
        // first null leaves id naming the missing view for the error message.
        missingId: {
            id = R.id.enter_home;
            ImageView enterHome = rootView.findViewById(id);
            if (enterHome == null) {
                break missingId;
            }

            id = R.id.view_page;
            ViewPager viewPage = rootView.findViewById(id);
            if (viewPage == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException.
            return new ActivityUserGuideBinding((RelativeLayout) rootView, enterHome, viewPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
