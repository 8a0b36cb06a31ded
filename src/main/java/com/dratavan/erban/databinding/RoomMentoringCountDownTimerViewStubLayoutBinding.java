/*
 * Binds the room_mentoring_count_down_timer_view_stub_layout, a ConstraintLayout root with a clock
 * image, a background image and a time text. Both inflate overloads end in bind, which casts the
 * root first and then resolves three children in order. It returns a binding or throws a
 * NullPointerException that names the first missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class RoomMentoringCountDownTimerViewStubLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the root, stored under a second name.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView clock;

  @NonNull
  public final ImageView countdownTimerBg;

  @NonNull
  public final TextView time;

  private RoomMentoringCountDownTimerViewStubLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView clock,
      @NonNull ImageView countdownTimerBg, @NonNull TextView time) {
    this.rootView = rootView;
    this.layout = layout;
    this.clock = clock;
    this.countdownTimerBg = countdownTimerBg;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMentoringCountDownTimerViewStubLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMentoringCountDownTimerViewStubLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_mentoring_count_down_timer_view_stub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMentoringCountDownTimerViewStubLayoutBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // even when all children exist.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_clock;
      // The lookup passes the constant directly, but id has just been set to the same value, so
      // the error path still reports this id.
      ImageView clock = rootView.findViewById(R.id.iv_clock);
      if (clock == null) {
        break missingId;
      }

      id = R.id.iv_countdown_timer_bg;
      ImageView countdownTimerBg = rootView.findViewById(R.id.iv_countdown_timer_bg);
      if (countdownTimerBg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(R.id.tv_time);
      if (time == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside layout, which is why getRoot and layout
      // return the same ConstraintLayout.
      return new RoomMentoringCountDownTimerViewStubLayoutBinding((ConstraintLayout) rootView,
          layout, clock, countdownTimerBg, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
