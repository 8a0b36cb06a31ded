/*
 * Wraps the square dynamic page layout as typed fields: a SwipeRefreshLayout root that holds a
 * RecyclerView and a StatusLayout. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id and either returns a binding or throws naming the first id it
 * could not find. The root view also serves as refreshLayout, so those two fields always refer to
 * the same object.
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
 * 广场-动态页面 (Square dynamic page view binding)
 */
public final class FragmentSquareDynamicBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  private FragmentSquareDynamicBinding(@NonNull SwipeRefreshLayout root,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull StatusLayout statusLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSquareDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is left to the next step, so bind always receives the inflated root itself.
    View root = inflater.inflate(com.dratavan.erban.R.layout.fragment_square_dynamic, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareDynamicBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly, so rootView must be a
      // SwipeRefreshLayout or a ClassCastException follows.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = com.dratavan.erban.R.id.status_layout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      return new FragmentSquareDynamicBinding((SwipeRefreshLayout) rootView, recyclerView,
          refreshLayout, statusLayout);
    }
    // Example: if status_layout is absent, id still holds that id from its last assignment, so the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
