/*
 * View-binding holder for a layout with no named child views, keeping only its root View.
 * Inflation goes through inflate, which attaches to the parent only on request, and then bind,
 * which rejects a null root but accepts any View type.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutGiftDivBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutGiftDivBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftDivBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftDivBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root gets no layout params from a parent, and attaching then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_gift_div, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftDivBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGiftDivBinding((View) rootView);
  }
}
