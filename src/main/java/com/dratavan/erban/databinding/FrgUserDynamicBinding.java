/*
 * View binding for frg_user_dynamic, a ConstraintLayout root with a RecyclerView and a
 * SwipeRefreshLayout. bind looks up the list first and the refresh layout second. It returns the
 * binding only when both exist and otherwise throws a NullPointerException naming the missing id.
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

import com.xuanyi.accompany.R;

public final class FrgUserDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from the srl_user_dynamic id, not swipe_refresh, so renaming the view in the layout
   * means changing the lookup in bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FrgUserDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgUserDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgUserDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then calls addView on request; attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(com.dratavan.erban.R.layout.frg_user_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgUserDynamicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id last looked up.
    int id;
    missingId: {
      // recycler_view resolves through the com.xuanyi.accompany R import, while the other ids
      // resolve through com.dratavan.erban.R.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.dratavan.erban.R.id.srl_user_dynamic;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(com.dratavan.erban.R.id.srl_user_dynamic);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; anything else throws ClassCastException here, after
      // both children were found.
      return new FrgUserDynamicBinding((ConstraintLayout) rootView, recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
