/*
 * Wraps the layout_single_room_pk_help_view layout, whose FrameLayout root has no children
 * referenced by id. inflate produces the root, and bind only null-checks and casts it.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutSingleRoomPkHelpViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutSingleRoomPkHelpViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleRoomPkHelpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleRoomPkHelpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView separately keeps the inflated root as the view
    // passed to bind. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_single_room_pk_help_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleRoomPkHelpViewBinding bind(@NonNull View rootView) {
    // A null root fails here with a message instead of inside the cast. A root that is not a
    // FrameLayout throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSingleRoomPkHelpViewBinding((FrameLayout) rootView);
  }
}
