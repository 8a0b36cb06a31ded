/*
 * Wraps the fragment_mini_world_category layout: inflate builds it, and bind finds the list and
 * its swipe-to-refresh container under the root, throwing with the resource name of the first id
 * it cannot find. The fields are final and set once in the private constructor, so a binding
 * either has every view or is never created.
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
 * View binding whose root is a StatusLayout. Its ids come from two R classes: recycler_view from
 * the imported R, and the layout and swipe_refresh from com.dratavan.erban.R.
 */
public final class FragmentMiniWorldCategoryBinding implements ViewBinding {

  @NonNull
  private final StatusLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentMiniWorldCategoryBinding(@NonNull StatusLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMiniWorldCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit R prefix selects the layout from com.dratavan.erban instead of the imported R
    // class.
    View root = inflater.inflate(com.dratavan.erban.R.layout.fragment_mini_world_category, parent, false);
    // Adding the root after inflation keeps the returned value the layout root; with
    // attachToParent true, a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentMiniWorldCategoryBinding.bind(root);
  }

  @NonNull
  public static FragmentMiniWorldCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentMiniWorldCategoryBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniWorldCategoryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message after a break names the missing view whichever
    // R class the id came from.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.dratavan.erban.R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // A root of any type other than StatusLayout throws ClassCastException here.
      return new FragmentMiniWorldCategoryBinding((StatusLayout) rootView, recyclerView,
          swipeRefresh);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
