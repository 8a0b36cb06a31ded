/*
 * Binding for the lucky gift notify layout, which consists solely of a SuperTextView root. inflate
 * creates it detached, adds it to parent when attachToParent is set, and returns bind's result.
 * bind throws NullPointerException for a null view and ClassCastException for a view that is not a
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

public final class LayoutRoomLuckyGiftNotifyBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  private LayoutRoomLuckyGiftNotifyBinding(@NonNull SuperTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomLuckyGiftNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomLuckyGiftNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attachment is done by addView below, so the
    // binding wraps the inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_room_lucky_gift_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomLuckyGiftNotifyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutRoomLuckyGiftNotifyBinding((SuperTextView) rootView);
  }
}
