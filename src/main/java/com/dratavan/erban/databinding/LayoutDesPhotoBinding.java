/*
 * Wraps the view tree of the layout_des_photo layout so callers reach its photo list and
 * empty-state label through typed fields instead of repeated lookups. Both inflate overloads build
 * the tree and hand it to bind, which resolves each child by ID and throws with the resource name
 * of the first one that is absent. The root and the layout field refer to the same LinearLayout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutDesPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final TextView tvEmptyPhoto;

  private LayoutDesPhotoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull RecyclerView photoRecyclerView, @NonNull TextView tvEmptyPhoto) {
    this.rootView = rootView;
    this.layout = layout;
    this.photoRecyclerView = photoRecyclerView;
    this.tvEmptyPhoto = tvEmptyPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDesPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_des_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDesPhotoBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a LinearLayout throws ClassCastException before
    // any child lookup.
    LinearLayout layout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.photo_recyclerView;
      RecyclerView photoRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty_photo;
      TextView tvEmptyPhoto = (TextView) rootView.findViewById(id);
      if (tvEmptyPhoto == null) {
        break missingId;
      }

      return new LayoutDesPhotoBinding((LinearLayout) rootView, layout, photoRecyclerView,
          tvEmptyPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
