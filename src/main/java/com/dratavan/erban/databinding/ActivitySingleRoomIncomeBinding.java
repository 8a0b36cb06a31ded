/*
 * Gives typed access to the views of the single-room income screen: a title bar, a tab indicator
 * above a ViewPager, date range and year texts with a date arrow, and income total texts. inflate
 * creates the tree and passes its root to bind, which finds every required view by id, checking
 * them in a fixed order. The first view that is missing ends binding with a NullPointerException
 * naming its resource, so a returned instance has all twelve view fields filled. getRoot returns
 * the LinearLayout that bind received.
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

public final class ActivitySingleRoomIncomeBinding implements ViewBinding {

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivDateArrow;

  @NonNull
  public final LinearLayout llDayGroup;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAuthorIncome;

  @NonNull
  public final TextView tvMonthDayEnd;

  @NonNull
  public final TextView tvMonthDayStart;

  @NonNull
  public final TextView tvRoomIncome;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way in is bind, which guarantees each argument was found; the argument
   * order must match the call made at the end of bind.
   */
  private ActivitySingleRoomIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivDateArrow,
      @NonNull LinearLayout llDayGroup, @NonNull TitleBar titleBar,
      @NonNull TextView tvAuthorIncome, @NonNull TextView tvMonthDayEnd,
      @NonNull TextView tvMonthDayStart, @NonNull TextView tvRoomIncome,
      @NonNull TextView tvTotal, @NonNull TextView tvYear, @NonNull View viewLine,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivDateArrow = ivDateArrow;
    this.llDayGroup = llDayGroup;
    this.titleBar = titleBar;
    this.tvAuthorIncome = tvAuthorIncome;
    this.tvMonthDayEnd = tvMonthDayEnd;
    this.tvMonthDayStart = tvMonthDayStart;
    this.tvRoomIncome = tvRoomIncome;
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
  private final LinearLayout rootView;

  @NonNull
  public static ActivitySingleRoomIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root takes its layout params only from the layout itself and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleRoomIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false so that the layout root, not the
    // parent, is what reaches bind; the parent still shapes the root's layout params when it is
    // given.
    View root = inflater.inflate(R.layout.activity_single_room_income, parent, false);
    // Attaching with a null parent throws a NullPointerException from addView, so a parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleRoomIncomeBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the view's id, so after any break it holds the one that
    // failed; if both tv_year and view_pager are missing, only tv_year is reported because it is
    // checked first.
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

      // TitleBar is looked up like the plain views, so it must appear in the layout with this
      // exact id; a view with the right id but of another type would fail at this assignment with
      // ClassCastException rather than with the missing-view error.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_author_income;
      TextView tvAuthorIncome = rootView.findViewById(id);
      if (tvAuthorIncome == null) {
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

      id = R.id.tv_room_income;
      TextView tvRoomIncome = rootView.findViewById(id);
      if (tvRoomIncome == null) {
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

      // The root must be a LinearLayout for this cast to succeed; the same type is what getRoot
      // returns.
      return new ActivitySingleRoomIncomeBinding((LinearLayout) rootView, indicator, ivDateArrow,
          llDayGroup, titleBar, tvAuthorIncome, tvMonthDayEnd, tvMonthDayStart, tvRoomIncome,
          tvTotal, tvYear, viewLine, viewPager);
    }
    // Runs only after a break and turns the failing numeric id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
