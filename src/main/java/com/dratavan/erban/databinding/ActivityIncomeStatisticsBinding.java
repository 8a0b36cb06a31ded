/*
 * Keeps typed references to the activity_income_statistics layout: a MagicIndicator over a
 * ViewPager, a title bar, and year, date-range and total text views under a LinearLayout root.
 * inflate turns the layout resource into a view tree and passes its root to bind. bind resolves
 * ten ids one by one in a fixed order, casts the root and hands all of them to the private
 * constructor. If any id finds no view, bind throws NullPointerException with that id's resource
 * name, so a binding it returns never holds a null field.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public final class ActivityIncomeStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivDateArrow;

  /**
   * Typed as LinearLayout, so the view under ll_day_group must be one or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llDayGroup;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMonthDayEnd;

  @NonNull
  public final TextView tvMonthDayStart;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvYear;

  /**
   * Declared as a plain View, so any view type under view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  private ActivityIncomeStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivDateArrow,
      @NonNull LinearLayout llDayGroup, @NonNull TitleBar titleBar,
      @NonNull TextView tvMonthDayEnd, @NonNull TextView tvMonthDayStart, @NonNull TextView tvTotal,
      @NonNull TextView tvYear, @NonNull View viewLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivDateArrow = ivDateArrow;
    this.llDayGroup = llDayGroup;
    this.titleBar = titleBar;
    this.tvMonthDayEnd = tvMonthDayEnd;
    this.tvMonthDayStart = tvMonthDayStart;
    this.tvTotal = tvTotal;
    this.tvYear = tvYear;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout at the top of the layout tree.
    return rootView;
  }

  @NonNull
  public static ActivityIncomeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root rather than parent;
    // attachToParent true then adds it with addView and needs parent non-null.
    View root = inflater.inflate(R.layout.activity_income_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeStatisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every step records its id before looking it up, so the error names the first absent view;
    // e.g. with tv_total missing, the seven earlier lookups succeed and the message names
    // tv_total.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_date_arrow;
      ImageView ivDateArrow = rootView.findViewById(id);
      if (ivDateArrow == null) {
        break missingId;
      }

      id = R.id.ll_day_group;
      LinearLayout llDayGroup = rootView.findViewById(id);
      if (llDayGroup == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_month_day_end;
      TextView tvMonthDayEnd = rootView.findViewById(id);
      if (tvMonthDayEnd == null) {
        break missingId;
      }

      id = R.id.tv_month_day_start;
      TextView tvMonthDayStart = rootView.findViewById(id);
      if (tvMonthDayStart == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded; the root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActivityIncomeStatisticsBinding((LinearLayout) rootView, indicator, ivDateArrow,
          llDayGroup, titleBar, tvMonthDayEnd, tvMonthDayStart, tvTotal, tvYear, viewLine,
          viewPager);
    }
    // Converts the failed id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
