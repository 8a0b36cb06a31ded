/*
 * Wraps the root LinearLayout of the vs_hiparty_room_first_show_layout layout, which has no child
 * views with ids to capture. Both inflate overloads end in bind, which only null-checks and casts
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

public final class VsHipartyRoomFirstShowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VsHipartyRoomFirstShowLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsHipartyRoomFirstShowLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the argument, before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VsHipartyRoomFirstShowLayoutBinding((LinearLayout) rootView);
  }

  @NonNull
  public static VsHipartyRoomFirstShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsHipartyRoomFirstShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vs_hiparty_room_first_show_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
