/*
 * Connects ClanIncomeActivity's six view fields to views in the given root by id. It also wires
 * the date arrow and the day group to onViewClicked through ButterKnife's debouncing listener. The
 * two clickable views are kept in fields so unbind can detach their listeners. unbind clears the
 * target first, nulls each field, then removes both listeners; a second call throws.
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

public class ClanIncomeActivity_ViewBinding implements Unbinder {
    private ClanIncomeActivity target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View viewDateArrow;
    private View viewDayGroup;

    @UiThread
    public ClanIncomeActivity_ViewBinding(final ClanIncomeActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.tvMonthDayStart = Utils.findRequiredViewAsType(source, R.id.tv_month_day_start, "field 'tvMonthDayStart'", TextView.class);
        target.tvMonthDayEnd = Utils.findRequiredViewAsType(source, R.id.tv_month_day_end, "field 'tvMonthDayEnd'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        // The description text names the method that needs the view; it appears in the error if
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_date_arrow, "method 'onViewClicked'");
        viewDateArrow = view;
        // Both views forward to the same onViewClicked, which switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_day_group, "method 'onViewClicked'");
        viewDayGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClanIncomeActivity target = this.target;
        // The target is cleared first, so a repeated unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
        target.tvMonthDayStart = null;
        target.tvMonthDayEnd = null;
        target.tvYear = null;
        target.tvTotal = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        viewDateArrow.setOnClickListener(null);
        viewDateArrow = null;
        viewDayGroup.setOnClickListener(null);
        viewDayGroup = null;
    }
}
