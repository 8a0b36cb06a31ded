/*
 * Binds the fragment_fans_list layout, rooted at a StatusLayout, to its recycler view and
 * swipe-refresh view. Callers use one of the inflate overloads, which funnel into bind, or call
 * bind directly on an existing root. bind checks the two children in order and stops at the first
 * absent one, reporting its resource name in a NullPointerException.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.xuanyi.accompany.R;
import com.dratavan.erban.common.widget.StatusLayout;

/**
 * 粉丝列表
 */
public final class FragmentFansListBinding implements ViewBinding {
  /**
   * Typed by the cast in bind, so the inflated root must really be a StatusLayout.
   */
  @NonNull private final StatusLayout rootView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentFansListBinding(
      @NonNull StatusLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFansListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId:
    {
      // The id variable always holds the id being searched, so the error path can name it.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh id is taken from the com.dratavan.erban R class, the recycler id from
      // com.xuanyi.accompany, so the layout must carry both.
      id = com.dratavan.erban.R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefreshLayout =
          rootView.findViewById(com.dratavan.erban.R.id.swipe_refresh);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Only reachable when neither lookup failed, so every field passed here is non-null.
      return new FragmentFansListBinding((StatusLayout) rootView, recyclerView, swipeRefreshLayout);
    }
    // Converts the failing id to its resource name, so the message shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentFansListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and handled below with addView, so bind gets the
    // inflated root itself instead of the parent.
    View root = inflater.inflate(com.dratavan.erban.R.layout.fragment_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
