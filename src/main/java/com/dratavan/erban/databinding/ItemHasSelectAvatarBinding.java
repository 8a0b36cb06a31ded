/*
 * Gives typed access to the item_has_select_avatar layout, whose whole content is a single
 * CircleImageView. The root and itemHasAvatar are therefore the same view, and bind does no id
 * lookup at all.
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

public final class ItemHasSelectAvatarBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  /**
   * Same object as rootView, offered under this name for callers.
   */
  @NonNull
  public final CircleImageView itemHasAvatar;

  private ItemHasSelectAvatarBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView itemHasAvatar) {
    this.rootView = rootView;
    this.itemHasAvatar = itemHasAvatar;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHasSelectAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHasSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_has_select_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHasSelectAvatarBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException that names rootView.
    // There is no findViewById call in this method.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view passed in is not a CircleImageView.
    CircleImageView itemHasAvatar = (CircleImageView) rootView;

    return new ItemHasSelectAvatarBinding((CircleImageView) rootView, itemHasAvatar);
  }
}
