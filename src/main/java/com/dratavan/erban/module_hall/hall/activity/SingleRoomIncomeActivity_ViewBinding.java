/*
 * Binds SingleRoomIncomeActivity's views in ButterKnife style. The constructor looks up the pager,
 * indicator and date and total labels, assigns them to the activity's fields, and sends clicks on
 * the date arrow and the day group to onViewClicked. unbind clears those fields and listeners and
 * may run only once per binding.
 */
package com.dratavan.erban.module_hall.hall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public class SingleRoomIncomeActivity_ViewBinding implements Unbinder {
    private SingleRoomIncomeActivity target;

    /**
     * Kept only so unbind can remove the listeners it set.
     */
    private View dateArrowView;
    private View dayGroupView;

    @UiThread
    public SingleRoomIncomeActivity_ViewBinding(SingleRoomIncomeActivity target, View source) {
        this.target = target;
        // Each required lookup fails with the named field if the view is missing or of another
        // type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", androidx.viewpager.widget.ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.tvMonthDayStart = Utils.findRequiredViewAsType(source, R.id.tv_month_day_start, "field 'tvMonthDayStart'", TextView.class);
        target.tvMonthDayEnd = Utils.findRequiredViewAsType(source, R.id.tv_month_day_end, "field 'tvMonthDayEnd'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_date_arrow, "method 'onViewClicked'");
        dateArrowView = view;
        // Both clickable views share onViewClicked, which opens the date picker for either id; the
        // debouncing listener drops a click that arrives before the previous one has been
        // re-enabled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_day_group, "method 'onViewClicked'");
        dayGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleRoomIncomeActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.viewPager = null;
        target.indicator = null;
        target.tvMonthDayStart = null;
        target.tvMonthDayEnd = null;
        target.tvYear = null;
        target.tvTotal = null;
        // Listeners are detached before the references are dropped, so the views stop calling into
        // the activity.
        dateArrowView.setOnClickListener(null);
        dateArrowView = null;
        dayGroupView.setOnClickListener(null);
        dayGroupView = null;
    }
}
