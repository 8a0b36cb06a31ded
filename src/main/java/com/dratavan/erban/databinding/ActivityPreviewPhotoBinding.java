/*
 * Wraps a layout whose root is itself a RecyclerView, so getRoot and photoList return the same
 * view. Both inflate methods create the view and pass it to bind, which only checks for null and
 * casts.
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

public final class ActivityPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView photoList;

  private ActivityPreviewPhotoBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView photoList) {
    this.rootView = rootView;
    this.photoList = photoList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPhotoBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root fails here with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the list is the root; a root that is not a RecyclerView
    // fails with ClassCastException here.
    RecyclerView photoList = (RecyclerView) rootView;

    return new ActivityPreviewPhotoBinding((RecyclerView) rootView, photoList);
  }
}
