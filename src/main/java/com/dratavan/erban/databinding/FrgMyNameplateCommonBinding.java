/*
 * View binding for frg_my_nameplate_common, whose StatusLayout root wraps a SwipeRefreshLayout and
 * a RecyclerView. bind looks up the two children by id and reuses the root itself as statusLayout.
 * It throws a NullPointerException naming the first id not found.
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

public final class FrgMyNameplateCommonBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView, set in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FrgMyNameplateCommonBinding(@NonNull StatusLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StatusLayout statusLayout,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgMyNameplateCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMyNameplateCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.dratavan.erban.R.layout.frg_my_nameplate_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgMyNameplateCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id last looked up.
    int id;
    missingId: {
      // recycler_view is taken from the com.xuanyi.accompany R class imported here, while
      // swipe_refresh and the layout come from com.dratavan.erban.R.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // There is no lookup and no id update here. The root is cast directly, so a root that is not
      // a StatusLayout throws ClassCastException before swipe_refresh is searched.
      StatusLayout statusLayout = (StatusLayout) rootView;

      id = com.dratavan.erban.R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(com.dratavan.erban.R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FrgMyNameplateCommonBinding((StatusLayout) rootView, recyclerView, statusLayout,
          swipeRefresh);
    }
    // Only the recycler_view or swipe_refresh ids can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
