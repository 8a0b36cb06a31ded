/*
 * Connects the income screen's views to the activity. The constructor looks up six views into the
 * activity's fields and routes clicks on the date arrow and the day group to onViewClicked through
 * debouncing listeners. unbind clears the fields and the listeners, and it throws if called a
 * second time.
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

public class IncomeStatisticsActivity_ViewBinding implements Unbinder {
  private IncomeStatisticsActivity target;

  /**
   * Both click views are kept so unbind can remove their listeners.
   */
  private View viewDateArrow;

  private View viewDayGroup;

  @UiThread
  public IncomeStatisticsActivity_ViewBinding(final IncomeStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has a different type, so
    // a mismatched layout fails here rather than later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.tvMonthDayStart = Utils.findRequiredViewAsType(source, R.id.tv_month_day_start, "field 'tvMonthDayStart'", TextView.class);
    target.tvMonthDayEnd = Utils.findRequiredViewAsType(source, R.id.tv_month_day_end, "field 'tvMonthDayEnd'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_date_arrow, "method 'onViewClicked'");
    viewDateArrow = view;
    // Both click targets call the same method, and the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day_group, "method 'onViewClicked'");
    viewDayGroup = view;
    // The day group also opens the picker, so tapping either the label area or the arrow gives the
    // same result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeStatisticsActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulling the activity's view fields drops its references to the views once unbound.
    target.viewPager = null;
    target.indicator = null;
    target.tvMonthDayStart = null;
    target.tvMonthDayEnd = null;
    target.tvYear = null;
    target.tvTotal = null;

    viewDateArrow.setOnClickListener(null);
    viewDateArrow = null;
    viewDayGroup.setOnClickListener(null);
    viewDayGroup = null;
  }
}
