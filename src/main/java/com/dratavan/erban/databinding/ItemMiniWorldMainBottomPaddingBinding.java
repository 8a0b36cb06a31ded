/*
 * Binds the item_mini_world_main_bottom_padding layout, which exposes only its root view and no
 * children. inflate builds the tree and passes the root to bind, which checks only that it is
 * non-null before wrapping it.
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

public final class ItemMiniWorldMainBottomPaddingBinding implements ViewBinding {
  @NonNull
  private final View root;

  /**
   * Only bind calls this; the root is stored as a plain View, so a root of any class is accepted.
   */
  private ItemMiniWorldMainBottomPaddingBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemMiniWorldMainBottomPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiniWorldMainBottomPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of by inflate so that bind gets the inflated root;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_mini_world_main_bottom_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiniWorldMainBottomPaddingBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation, and a null root throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemMiniWorldMainBottomPaddingBinding(rootView);
  }
}
