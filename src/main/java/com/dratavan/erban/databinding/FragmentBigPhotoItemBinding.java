/*
 * Gives a typed handle to the zoomable ImageViewTouch with id image_view in the
 * fragment_big_photo_item layout, whose root must be a FrameLayout. Both inflate overloads create
 * that tree, and bind resolves the single child, throwing NullPointerException with the resource
 * name when it is absent.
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

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class FragmentBigPhotoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewTouch imageView;

  private FragmentBigPhotoItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewTouch imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBigPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place the returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBigPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens through addView, which throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_big_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBigPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageViewTouch imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // FrameLayout.
      return new FragmentBigPhotoItemBinding((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
