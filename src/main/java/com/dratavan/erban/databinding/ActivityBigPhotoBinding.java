/*
 * Holds typed references to three views of the big photo screen: a delete image, a
 * PreviewViewPager and the title bar. The inflate overloads create the view tree and hand its root
 * to bind. bind builds the binding only when all three views exist. Otherwise it throws
 * NullPointerException naming the first id that is absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.zhihu.matisse.internal.ui.widget.PreviewViewPager;

public final class ActivityBigPhotoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final PreviewViewPager pager;

  @NonNull
  public final TitleBar titleBar;

  private ActivityBigPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull PreviewViewPager pager, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.pager = pager;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; a given parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_big_photo, parent, false);
    // Passing true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order is iv_delete, then pager, then title_bar, and it decides which id the error
    // names when more than one is absent.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.pager;
      PreviewViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBigPhotoBinding((ConstraintLayout) rootView, ivDelete, pager, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
