/*
 * Wraps item_speedy_message, whose whole layout is one SuperTextView, and exposes it only through
 * getRoot. The inflate overloads inflate the layout, attach it when asked, and hand it to bind.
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

public final class ItemSpeedyMessageBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  private ItemSpeedyMessageBinding(@NonNull SuperTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_speedy_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedyMessageBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the parameter. A non-null root of any class
    // other than SuperTextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSpeedyMessageBinding((SuperTextView) rootView);
  }
}
