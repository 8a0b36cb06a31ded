/*
 * Binds R.layout.photo_capture_item, whose root is a SquareFrameLayout with no child views looked
 * up. inflate creates the view and bind wraps it, so the binding only gives typed access to the
 * root through getRoot.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.zhihu.matisse.internal.ui.widget.SquareFrameLayout;

import java.util.Objects;

public final class PhotoCaptureItemBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  private PhotoCaptureItemBinding(@NonNull SquareFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCaptureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoCaptureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.photo_capture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoCaptureItemBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with message rootView; a root of another class
    // fails the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new PhotoCaptureItemBinding((SquareFrameLayout) rootView);
  }
}
