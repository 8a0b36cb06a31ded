/*
 * Inflates fragment_home_tab_map and holds its StatusLayout root, a RecyclerView and a
 * SwipeRefreshLayout. bind checks the views in a fixed order, list first and then refresh layout,
 * and stops at the first one missing. Because id always holds the last id tried, the exception
 * names exactly that view.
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

public final class FragmentHomeTabMapBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentHomeTabMapBinding(@NonNull StatusLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.dratavan.erban.R.layout.fragment_home_tab_map, parent, false);
    // Inflation itself never attaches, so bind always sees the layout root. Attaching is a
    // separate step that needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // id is overwritten before each lookup. If the list is found but swipe_refresh is absent,
      // the error reports swipe_refresh rather than recycler_view.
      id = com.dratavan.erban.R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and it is reachable only through getRoot. The cast
      // throws ClassCastException if the root is not a StatusLayout.
      return new FragmentHomeTabMapBinding((StatusLayout) rootView, recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
