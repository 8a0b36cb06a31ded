/*
 * Binds the item_wish_list_panel_user layout, whose root is a single CircleImageView, so the
 * binding holds that one view under both getRoot and ivAvatar. bind does no id lookups; it fails
 * only on a null root or on a root of another class.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemWishListPanelUserBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  private ItemWishListPanelUserBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishListPanelUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishListPanelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the avatar itself. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_wish_list_panel_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishListPanelUserBinding bind(@NonNull View rootView) {
    // The check is explicit because casting null yields null, so without it the binding would be
    // built with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the only view of this layout.
    CircleImageView view = (CircleImageView) rootView;
    return new ItemWishListPanelUserBinding(view, view);
  }
}
