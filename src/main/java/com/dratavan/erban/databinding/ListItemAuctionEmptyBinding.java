/*
 * Wraps the list_item_auction_empty layout, whose LinearLayout root is the only view it exposes.
 * The inflate overloads create the tree and pass it to bind, which only checks for null and casts
 * the root.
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

public final class ListItemAuctionEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemAuctionEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAuctionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAuctionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the manual addView below; a caller passing true must supply a
    // parent.
    View root = inflater.inflate(R.layout.list_item_auction_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAuctionEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked here, and it is reported by
    // argument name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ListItemAuctionEmptyBinding((LinearLayout) rootView);
  }
}
