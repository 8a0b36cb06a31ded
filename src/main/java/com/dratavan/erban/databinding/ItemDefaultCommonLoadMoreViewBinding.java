/*
 * Wraps the item_default_common_load_more_view layout, whose binding holds only the LinearLayout
 * root and no child views. inflate creates the tree and passes its root to bind, which checks it
 * for null and casts it.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemDefaultCommonLoadMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only state is the root, so getRoot is the sole accessor.
   */
  private ItemDefaultCommonLoadMoreViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultCommonLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultCommonLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent supplies layout params but attaching is done
    // separately. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_default_common_load_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultCommonLoadMoreViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is bind's only validation. The NonNull
    // annotation is not enforced at run time, so a null root reaches this point and throws here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemDefaultCommonLoadMoreViewBinding((LinearLayout) rootView);
  }
}
