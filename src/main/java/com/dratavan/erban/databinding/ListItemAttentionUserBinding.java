/*
 * Wraps the list_item_attention_user layout, whose root is a single ImageView. The inflate
 * overloads create the view tree and pass it to bind, which casts the root, so the image field and
 * getRoot() hold the same view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ListItemAttentionUserBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ListItemAttentionUserBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAttentionUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAttentionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, and only when asked, so passing true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_attention_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAttentionUserBinding bind(@NonNull View rootView) {
    // A null root is rejected by name before the cast, because bind may be called directly on a
    // view the caller already has.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the image.
    ImageView image = (ImageView) rootView;

    return new ListItemAttentionUserBinding((ImageView) rootView, image);
  }
}
