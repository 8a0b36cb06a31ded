/*
 * Gives typed access to the single image view of the item_tab_big layout, which has a
 * RelativeLayout root. inflate builds the tree and passes it to bind, which throws with the id's
 * resource name if iv_bg_item is absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemTabBigBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBgItem;

  private ItemTabBigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBgItem) {
    this.rootView = rootView;
    this.ivBgItem = ivBgItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the new root; with attachToParent true the root is
    // added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_tab_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBigBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_bg_item;
      ImageView ivBgItem = rootView.findViewById(id);
      if (ivBgItem == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout is unchecked and throws ClassCastException for any
      // other root type.
      return new ItemTabBigBinding((RelativeLayout) rootView, ivBgItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
