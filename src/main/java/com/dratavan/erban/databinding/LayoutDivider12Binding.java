/*
 * Binds the layout_divider_12 layout, which has no child views, so the binding holds only its root
 * View.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

import java.util.Objects;

public final class LayoutDivider12Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutDivider12Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDivider12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDivider12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the divider itself; attaching through the inflater would return
    // the parent instead.
    View root = inflater.inflate(R.layout.layout_divider_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDivider12Binding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, and the only check is for a null
    // rootView, which throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    return new LayoutDivider12Binding(rootView);
  }
}
