/*
 * Binds the activity_radish_record layout, whose LinearLayout root contains a TitleBar, a total
 * text view, a FrameLayout holding a MagicIndicator, and a ViewPager. inflate produces the tree,
 * optionally attaches it to a parent, and always delegates to bind. bind performs five lookups in
 * a fixed order and returns the holder only if every one succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id. All ids and the layout come from
 * com.dratavan.erban.R.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public final class ActivityRadishRecordBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind obtains it by casting the inflated root, which must therefore be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Looked up by its own id (fl_mi) rather than taken from the root, so it is a distinct child
     * view.
     */
    @NonNull
    public final FrameLayout indicatorContainer;

    /**
     * Custom indicator view from this app's widget package, bound by the id mi_radish_record.
     */
    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView totalRadishText;

    /**
     * Pager bound by vp_radish_record. Any coordination with magicIndicator is left to code using
     * this holder.
     */
    @NonNull
    public final ViewPager radishPager;

    private ActivityRadishRecordBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull FrameLayout indicatorContainer,
            @NonNull MagicIndicator magicIndicator,
            @NonNull TitleBar titleBar,
            @NonNull TextView totalRadishText,
            @NonNull ViewPager radishPager) {
        this.rootLayout = rootLayout;
        this.indicatorContainer = indicatorContainer;
        this.magicIndicator = magicIndicator;
        this.titleBar = titleBar;
        this.totalRadishText = totalRadishText;
        this.radishPager = radishPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRadishRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRadishRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is returned rather than the parent, because attachment is done
        // separately through addView.
        View root = inflater.inflate(R.layout.activity_radish_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRadishRecordBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path knows which id failed. For example, if
        // tv_total_radish is absent, the first three lookups pass, id becomes tv_total_radish, and
        // the message names it.
        int id;
        missingId: {
            id = R.id.fl_mi;
            FrameLayout indicatorContainer = rootView.findViewById(R.id.fl_mi);
            if (indicatorContainer == null) {
                break missingId;
            }

            id = R.id.mi_radish_record;
            MagicIndicator magicIndicator = rootView.findViewById(R.id.mi_radish_record);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_total_radish;
            TextView totalRadishText = rootView.findViewById(R.id.tv_total_radish);
            if (totalRadishText == null) {
                break missingId;
            }

            id = R.id.vp_radish_record;
            ViewPager radishPager = rootView.findViewById(R.id.vp_radish_record);
            if (radishPager == null) {
                break missingId;
            }

            // Reached only when all five views were found, so the constructor receives no nulls.
            return new ActivityRadishRecordBinding((LinearLayout) rootView, indicatorContainer,
                    magicIndicator, titleBar, totalRadishText, radishPager);
        }
        // getResourceName converts the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
