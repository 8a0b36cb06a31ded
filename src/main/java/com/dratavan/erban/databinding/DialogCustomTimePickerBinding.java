/*
 * View binding for the dialog_custom_time_picker layout. Its LinearLayout root holds five
 * WheelView columns from the pickerview library, named for year, month, day, hour and minute, plus
 * their container, a week group layout and three text views. inflate builds the tree detached, and
 * bind resolves all ten ids. A caller therefore gets either a binding whose every field is
 * non-null or a NullPointerException naming the first id not found. The binding itself configures
 * none of the views.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jzxiang.pickerview.wheel.WheelView;
import com.dratavan.erban.R;

public final class DialogCustomTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names carry a Wheel suffix that the ids lack: dayWheel is found by R.id.day, and
   * likewise for hour, minute, month and year.
   */
  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final LinearLayout linearWheel;

  @NonNull
  public final WheelView minuteWheel;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final RelativeLayout rlWeekGroup;

  @NonNull
  public final TextView tvUtill;

  @NonNull
  public final TextView tvWeekFirstDay;

  @NonNull
  public final TextView tvWeekLastDay;

  @NonNull
  public final WheelView yearWheel;

  private DialogCustomTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView dayWheel, @NonNull WheelView hourWheel,
      @NonNull LinearLayout linearWheel, @NonNull WheelView minuteWheel,
      @NonNull WheelView monthWheel, @NonNull RelativeLayout rlWeekGroup,
      @NonNull TextView tvUtill, @NonNull TextView tvWeekFirstDay,
      @NonNull TextView tvWeekLastDay, @NonNull WheelView yearWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.linearWheel = linearWheel;
    this.minuteWheel = minuteWheel;
    this.monthWheel = monthWheel;
    this.rlWeekGroup = rlWeekGroup;
    this.tvUtill = tvUtill;
    this.tvWeekFirstDay = tvWeekFirstDay;
    this.tvWeekLastDay = tvWeekLastDay;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so no parent's layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets its layout params apply to the root and keeps the
    // returned view the layout root for bind. A requested attach happens afterwards and fails on a
    // null parent.
    View root = inflater.inflate(R.layout.dialog_custom_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTimePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in id-name order, day through year, and each stores its id before searching,
    // so the id left at a break is always the one that failed.
    missingId: {
      id = R.id.day;
      WheelView dayWheel = (WheelView) rootView.findViewById(id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hourWheel = (WheelView) rootView.findViewById(id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.linear_wheel;
      LinearLayout linearWheel = (LinearLayout) rootView.findViewById(id);
      if (linearWheel == null) {
        break missingId;
      }

      id = R.id.minute;
      WheelView minuteWheel = (WheelView) rootView.findViewById(id);
      if (minuteWheel == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView monthWheel = (WheelView) rootView.findViewById(id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.rl_week_group;
      RelativeLayout rlWeekGroup = (RelativeLayout) rootView.findViewById(id);
      if (rlWeekGroup == null) {
        break missingId;
      }

      id = R.id.tv_utill;
      TextView tvUtill = (TextView) rootView.findViewById(id);
      if (tvUtill == null) {
        break missingId;
      }

      id = R.id.tv_week_first_day;
      TextView tvWeekFirstDay = (TextView) rootView.findViewById(id);
      if (tvWeekFirstDay == null) {
        break missingId;
      }

      id = R.id.tv_week_last_day;
      TextView tvWeekLastDay = (TextView) rootView.findViewById(id);
      if (tvWeekLastDay == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView yearWheel = (WheelView) rootView.findViewById(id);
      if (yearWheel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two wheels here would still compile, since they share a type, but would bind the
      // wrong columns.
      return new DialogCustomTimePickerBinding((LinearLayout) rootView, dayWheel, hourWheel,
          linearWheel, minuteWheel, monthWheel, rlWeekGroup, tvUtill, tvWeekFirstDay,
          tvWeekLastDay, yearWheel);
    }
    // Only reached when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
