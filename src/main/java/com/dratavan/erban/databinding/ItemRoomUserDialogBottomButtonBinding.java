/*
 * Wraps the item_room_user_dialog_bottom_button layout, whose root is a single TextView with no
 * named children, so the binding exposes only that root through getRoot. The inflate overloads
 * inflate the layout, optionally attach it, and pass it to bind.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemRoomUserDialogBottomButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRoomUserDialogBottomButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomUserDialogBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomUserDialogBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_user_dialog_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomUserDialogBottomButtonBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the parameter. A non-null root that is not a
    // TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRoomUserDialogBottomButtonBinding((TextView) rootView);
  }
}
