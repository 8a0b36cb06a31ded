/*
 * Wraps the room_noble_open_viewstub_layout layout, whose root is a NobleOpenNoticeView and which
 * has no child views that need binding. inflate creates that root and bind only checks it for null
 * and casts it, so getRoot gives callers the typed view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.NobleOpenNoticeView;

public final class RoomNobleOpenViewstubLayoutBinding implements ViewBinding {
  @NonNull
  private final NobleOpenNoticeView rootView;

  private RoomNobleOpenViewstubLayoutBinding(@NonNull NobleOpenNoticeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NobleOpenNoticeView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomNobleOpenViewstubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomNobleOpenViewstubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_noble_open_viewstub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child lookups, this method can fail only on a null root or a root that is not a
   * NobleOpenNoticeView.
   */
  @NonNull
  public static RoomNobleOpenViewstubLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null argument into an
    // exception whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when given a view of any other type.
    return new RoomNobleOpenViewstubLayoutBinding((NobleOpenNoticeView) rootView);
  }
}
