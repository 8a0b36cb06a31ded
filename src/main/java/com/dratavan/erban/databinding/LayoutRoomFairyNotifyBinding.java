/*
 * Binding for the fairy notify layout, whose only view is its SuperTextView root. inflate produces
 * the view unattached and adds it to parent on request. bind then requires a non-null view and
 * casts it, so getRoot returns exactly the view that was inflated or passed in.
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

public final class LayoutRoomFairyNotifyBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  private LayoutRoomFairyNotifyBinding(@NonNull SuperTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomFairyNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomFairyNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_fairy_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomFairyNotifyBinding bind(@NonNull View rootView) {
    // The explicit check makes a null view fail with a message naming the argument, instead of
    // producing a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutRoomFairyNotifyBinding((SuperTextView) rootView);
  }
}
