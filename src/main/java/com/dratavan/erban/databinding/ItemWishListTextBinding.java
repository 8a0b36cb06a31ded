/*
 * Binds the item_wish_list_text layout, a lone TextView, so tvText and getRoot return the same
 * view. inflate creates it unattached, adds it to the parent on request, and passes it to bind,
 * which only checks for null and casts.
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

public final class ItemWishListTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is identical to rootView, so setting text here changes the item root itself.
   */
  @NonNull
  public final TextView tvText;

  private ItemWishListTextBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishListTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the TextView as the returned view for bind. A null parent with
    // attachToParent set to true throws in addView.
    View root = inflater.inflate(R.layout.item_wish_list_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishListTextBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass through the cast as null and fill both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the only view of this layout.
    TextView view = (TextView) rootView;
    return new ItemWishListTextBinding(view, view);
  }
}
