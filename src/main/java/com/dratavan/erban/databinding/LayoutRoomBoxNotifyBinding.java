/*
 * Wraps the box notify layout, whose root is itself a SuperTextView with no child views to look
 * up, so the binding holds only that root. inflate creates the view detached, adds it to the
 * parent when asked, and hands it to bind, which checks for null and casts.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;

public final class LayoutRoomBoxNotifyBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  private LayoutRoomBoxNotifyBinding(@NonNull SuperTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomBoxNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomBoxNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_box_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomBoxNotifyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SuperTextView makes this cast throw ClassCastException.
    return new LayoutRoomBoxNotifyBinding((SuperTextView) rootView);
  }
}
