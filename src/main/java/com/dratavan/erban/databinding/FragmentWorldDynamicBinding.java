/*
 * Binds the world dynamic layout, a ConstraintLayout root holding a SwipeRefreshLayout and a
 * RecyclerView that are both found by id. Unlike the square dynamic binding, the refresh layout
 * here is a child looked up by id, not the root. bind checks refresh_layout before rv_dynamic and
 * throws on the first missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

/**
 * 世界-动态页面 (World dynamic page view binding)
 */
public final class FragmentWorldDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView dynamicList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Parameters come in lookup order, refreshLayout then dynamicList, not in field declaration
   * order.
   */
  private FragmentWorldDynamicBinding(@NonNull ConstraintLayout root,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView dynamicList) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.dynamicList = dynamicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWorldDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_world_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorldDynamicBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_dynamic;
      RecyclerView dynamicList = rootView.findViewById(id);
      if (dynamicList == null) {
        break missingId;
      }

      // The argument order matches the constructor, refresh layout first. The two types differ, so
      // swapping them would not compile.
      return new FragmentWorldDynamicBinding((ConstraintLayout) rootView, refreshLayout,
          dynamicList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
