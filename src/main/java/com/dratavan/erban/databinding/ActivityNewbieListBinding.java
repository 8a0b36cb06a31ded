/*
 * View binding for activity_newbie_list. bind finds the back icon, the filter icon and the
 * recent_container frame by id. It reuses the root FrameLayout itself as containerFrame, so
 * getRoot and containerFrame return the same view. If any looked-up id is missing, bind throws an
 * exception that names it.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ActivityNewbieListBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final FrameLayout recentContainer;

  /**
   * This is the same object as rootView; no id lookup backs it.
   */
  @NonNull
  public final FrameLayout containerFrame;

  private ActivityNewbieListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull FrameLayout recentContainer,
      @NonNull FrameLayout containerFrame) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.recentContainer = recentContainer;
    this.containerFrame = containerFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewbieListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewbieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root is added once below if asked. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_newbie_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewbieListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the failure message names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.recent_container;
      FrameLayout recentContainer = rootView.findViewById(id);
      if (recentContainer == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so this step never breaks out. A root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout containerFrame = (FrameLayout) rootView;

      return new ActivityNewbieListBinding((FrameLayout) rootView, ivBack, ivFilter, recentContainer,
          containerFrame);
    }
    // For example, if iv_filter is absent, id is still R.id.iv_filter, and its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
