/*
 * Binds the popwindow_mic_charm_value layout: a RelativeLayout root holding two arrow images and a
 * SuperTextView. The two inflate overloads inflate the layout and pass it to bind. bind looks up
 * each child by id in a fixed order and either builds the binding or throws at the first absent
 * view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;

public final class PopwindowMicCharmValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centerArrow;

  @NonNull
  public final ImageView moveArrow;

  @NonNull
  public final SuperTextView micCharmValue;

  private PopwindowMicCharmValueBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView centerArrow, @NonNull ImageView moveArrow,
      @NonNull SuperTextView micCharmValue) {
    this.rootView = rootView;
    this.centerArrow = centerArrow;
    this.moveArrow = moveArrow;
    this.micCharmValue = micCharmValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowMicCharmValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowMicCharmValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent
    // while still using the parent for layout parameters. Attaching is done by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popwindow_mic_charm_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowMicCharmValueBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in order and any miss breaks out of the block. For example, if both
    // iv_move_arrow and stv_mic_charm_value are absent, only iv_move_arrow is reported.
    missingId: {
      id = R.id.iv_center_arrow;
      ImageView centerArrow = rootView.findViewById(id);
      if (centerArrow == null) {
        break missingId;
      }

      id = R.id.iv_move_arrow;
      ImageView moveArrow = rootView.findViewById(id);
      if (moveArrow == null) {
        break missingId;
      }

      id = R.id.stv_mic_charm_value;
      SuperTextView micCharmValue = rootView.findViewById(id);
      if (micCharmValue == null) {
        break missingId;
      }

      return new PopwindowMicCharmValueBinding((RelativeLayout) rootView, centerArrow, moveArrow,
          micCharmValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
