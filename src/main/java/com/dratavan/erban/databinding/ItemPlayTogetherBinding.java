/*
 * Wraps the item_play_together layout, whose only bound view is its LinearLayout root. inflate
 * builds the tree and bind stores that root twice, as rootView and as layout, so both refer to the
 * same object.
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

public final class ItemPlayTogetherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  private ItemPlayTogetherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayTogetherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayTogetherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is attached by an explicit
    // addView.
    View root = inflater.inflate(R.layout.item_play_together, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayTogetherBinding bind(@NonNull View rootView) {
    // This layout has no child ids to look up, so the null check on rootView is the only
    // validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById call: the layout field is the root view itself, cast to LinearLayout.
    LinearLayout layout = (LinearLayout) rootView;

    // getRoot() and layout therefore return the same instance; a root of another type throws
    // ClassCastException at the cast above.
    return new ItemPlayTogetherBinding((LinearLayout) rootView, layout);
  }
}
