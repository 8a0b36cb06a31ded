/*
 * Binds RadishRankingActivity's views for ButterKnife. The constructor looks up the tab strip,
 * view pager and refresh icon in the source view and writes them into the activity's fields. It
 * also wires a click on the root view to onViewClicked. unbind undoes all of this and may succeed
 * only once per binding.
 */
package com.dratavan.erban.treasure_box.radish;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavan.erban.R;

public class RadishRankingActivity_ViewBinding implements Unbinder {
    private RadishRankingActivity target;

    @UiThread
    public RadishRankingActivity_ViewBinding(RadishRankingActivity target, View source) {
        this.target = target;

        target.viewIndicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'viewIndicator'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        // The root view is kept in a field so that unbind can remove its click listener later.
        View view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
        this.rootView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a burst of taps on the root view
        // triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    private View rootView;

    @Override
    @CallSuper
    public void unbind() {
        RadishRankingActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of touching
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewIndicator = null;
        target.viewpager = null;
        target.ivRefresh = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
