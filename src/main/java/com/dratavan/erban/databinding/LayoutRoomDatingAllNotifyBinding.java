/*
 * Binds the dating-all notify layout, a single SuperTextView root with nothing else to find by ID.
 * Both inflate overloads build the view without attaching it, add it to parent only when
 * attachToParent is true, and finish in bind, which rejects a null view and casts it to
 * SuperTextView.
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

public final class LayoutRoomDatingAllNotifyBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  private LayoutRoomDatingAllNotifyBinding(@NonNull SuperTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomDatingAllNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomDatingAllNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root itself. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_room_dating_all_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomDatingAllNotifyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutRoomDatingAllNotifyBinding((SuperTextView) rootView);
  }
}
