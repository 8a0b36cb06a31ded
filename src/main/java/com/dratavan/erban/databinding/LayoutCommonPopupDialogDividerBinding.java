/*
 * Binds the popup dialog divider layout, which has no views looked up by id: bind only checks that
 * the root is non-null and wraps it, so the root is all the binding holds.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutCommonPopupDialogDividerBinding implements ViewBinding {
  /**
   * Kept as plain View because bind performs no cast, so any root type the layout declares is
   * accepted.
   */
  @NonNull
  private final View rootView;

  private LayoutCommonPopupDialogDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonPopupDialogDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonPopupDialogDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_popup_dialog_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonPopupDialogDividerBinding bind(@NonNull View rootView) {
    // This null check stands where other bindings have their missing-id block; a null argument
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCommonPopupDialogDividerBinding(rootView);
  }
}
