/*
 * Binds the activity_clan_income layout to ten typed children under a LinearLayout root: a
 * MagicIndicator, a ViewPager, a TitleBar, four text views, an image, a LinearLayout and a plain
 * View. inflate builds the tree and hands the root to bind. bind resolves each id in turn and
 * builds the holder only when all ten exist, otherwise it throws with the first absent id.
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

public final class ActivityClanIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivDateArrow;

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
   * Plain View type, so bind accepts whatever view class carries view_line in the layout; only its
   * presence is checked.
   */
  @NonNull
  public final View viewLine;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2; a ViewPager2 under view_pager would
   * fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is its only caller and passes each child exactly as found.
   */
  private ActivityClanIncomeBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivDateArrow, @NonNull LinearLayout llDayGroup,
      @NonNull TitleBar titleBar, @NonNull TextView tvMonthDayEnd,
      @NonNull TextView tvMonthDayStart, @NonNull TextView tvTotal, @NonNull TextView tvYear,
      @NonNull View viewLine, @NonNull ViewPager viewPager) {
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
    return rootView;
  }

  @NonNull
  public static ActivityClanIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, and with no parent to build layout
    // params from, its root layout attributes go unused until it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClanIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root itself, which bind needs; attachToParent true
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_clan_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClanIncomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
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

      // Requires the root to be a LinearLayout, else ClassCastException.
      return new ActivityClanIncomeBinding((LinearLayout) rootView, indicator, ivDateArrow,
          llDayGroup, titleBar, tvMonthDayEnd, tvMonthDayStart, tvTotal, tvYear, viewLine,
          viewPager);
    }
    // Reached only through a break, with id at the first lookup that found nothing; a layout
    // lacking both tv_total and tv_year reports tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
