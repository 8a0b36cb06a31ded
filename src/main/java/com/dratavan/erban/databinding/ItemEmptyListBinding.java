/*
 * Binds the item_empty_list layout, whose whole tree is a single TextView; with no children to
 * look up, bind only checks the view and casts it.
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

public final class ItemEmptyListBinding implements ViewBinding {
  /**
   * The only view in the layout, returned by getRoot.
   */
  @NonNull
  private final TextView rootText;

  private ItemEmptyListBinding(@NonNull TextView rootText) {
    this.rootText = rootText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }

  @NonNull
  public static ItemEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params, and attached below only if asked.
    View root = inflater.inflate(R.layout.item_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyListBinding bind(@NonNull View rootView) {
    // The only check here, since there is no child lookup to fail; a null root throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a TextView.
    return new ItemEmptyListBinding((TextView) rootView);
  }
}
