/*
 * Holds the back and filter icons and a recent-items container of the newbie-list layout, plus its
 * FrameLayout root under two fields. inflate builds the tree, attaches it to parent only when
 * asked, and delegates to bind. bind resolves the three views by id in order and throws naming the
 * first one it cannot find.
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

/**
 * This class implements a {@link ViewBinding} class to reference the corresponding layout file.
 */
public final class ActivityRoomNewbieListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final FrameLayout recentContainer;

  @NonNull
  public final FrameLayout rootAlias;

  private ActivityRoomNewbieListBinding(@NonNull FrameLayout root, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull FrameLayout recentContainer,
      @NonNull FrameLayout rootAlias) {
    this.root = root;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.recentContainer = recentContainer;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRoomNewbieListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomNewbieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The addView that follows requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_room_newbie_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomNewbieListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is set just before each lookup, a missing iv_filter breaks out with id equal to
      // R.id.iv_filter, and that name appears in the exception.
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

      // The cast comes after all three lookups, so a missing view is reported before a wrong root
      // type would raise ClassCastException. rootAlias and getRoot() are the same object.
      FrameLayout rootAlias = (FrameLayout) rootView;

      return new ActivityRoomNewbieListBinding((FrameLayout) rootView, ivBack, ivFilter,
          recentContainer, rootAlias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
