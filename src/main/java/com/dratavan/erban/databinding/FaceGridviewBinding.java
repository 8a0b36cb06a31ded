/*
 * Binds the face_gridview layout, whose root is itself a RecyclerView, so the holder exposes that
 * one view twice: through getRoot and as gridView.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

import java.util.Objects;

public final class FaceGridviewBinding implements ViewBinding {

  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView gridView;

  private FaceGridviewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only shapes layout params unless attachToParent asks
    // for the addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.face_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceGridviewBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // No findViewById is done because the root is the grid; a root of another type fails this cast
    // with ClassCastException.
    RecyclerView gridView = (RecyclerView) rootView;

    // Both fields point to the same instance.
    return new FaceGridviewBinding(gridView, gridView);
  }
}
