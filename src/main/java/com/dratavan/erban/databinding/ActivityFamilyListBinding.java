/*
 * Binds the activity_family_list layout to its recycler view, an androidx SwipeRefreshLayout and
 * the title bar, with a LinearLayout root. inflate inflates without attaching, adds the view to a
 * parent on request and passes the root to bind. bind resolves the three ids in order and throws
 * on the first one with no view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.xuanyi.accompany.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityFamilyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  private ActivityFamilyListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The full name is needed because the imported R is com.xuanyi.accompany.R; the same holds for
    // the swipe_refresh and title_bar ids in bind.
    View root = inflater.inflate(com.dratavan.erban.R.layout.activity_family_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here, as addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id comes from the com.xuanyi.accompany R class, while the remaining ids come from
      // com.dratavan.erban.R. The view must carry the id from that class to be found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.dratavan.erban.R.id.swipe_refresh;
      // This is the androidx SwipeRefreshLayout, not the SmartRefreshLayout the game list binding
      // looks up under the same id name, so the view must be of this class or the assignment's
      // cast fails.
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(com.dratavan.erban.R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.dratavan.erban.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(com.dratavan.erban.R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityFamilyListBinding((LinearLayout) rootView, recyclerView, swipeRefresh,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
