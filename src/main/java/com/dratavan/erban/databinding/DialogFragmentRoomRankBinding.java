/*
 * Binds the dialog_fragment_room_rank layout, whose only bound view is its root, a
 * RoomRankWrapViewPager. inflate creates that root and bind wraps it, so getRoot and viewPager
 * refer to the same object.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.widget.RoomRankWrapViewPager;

public final class DialogFragmentRoomRankBinding implements ViewBinding {
  @NonNull
  private final RoomRankWrapViewPager rootView;

  @NonNull
  public final RoomRankWrapViewPager viewPager;

  private DialogFragmentRoomRankBinding(@NonNull RoomRankWrapViewPager rootView,
      @NonNull RoomRankWrapViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RoomRankWrapViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRoomRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRoomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_room_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRoomRankBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly. Any non-null root that is not a RoomRankWrapViewPager
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RoomRankWrapViewPager viewPager = (RoomRankWrapViewPager) rootView;

    return new DialogFragmentRoomRankBinding((RoomRankWrapViewPager) rootView, viewPager);
  }
}
