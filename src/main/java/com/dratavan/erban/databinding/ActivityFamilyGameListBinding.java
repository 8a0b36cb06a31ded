/*
 * Binds the activity_family_game_list layout to typed view references. inflate builds the tree and
 * passes its root to bind, which finds the recycler view, the SmartRefreshLayout and the title bar
 * and stores them with the root LinearLayout in final fields. The constructor is private, so
 * instances come only from inflate or bind.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuanyi.accompany.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityFamilyGameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  private ActivityFamilyGameListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout swipeRefresh,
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
  public static ActivityFamilyGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and the code below does it instead, so bind always receives
    // the layout root rather than the parent.
    View root = inflater.inflate(com.dratavan.erban.R.layout.activity_family_game_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyGameListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id comes from the com.xuanyi.accompany R class, while the other ids here come from
      // com.dratavan.erban.R. The recycler view must carry the id from that class for the lookup to
      // succeed.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.dratavan.erban.R.id.swipe_refresh;
      SmartRefreshLayout swipeRefresh = rootView.findViewById(com.dratavan.erban.R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.dratavan.erban.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(com.dratavan.erban.R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityFamilyGameListBinding((LinearLayout) rootView, recyclerView, swipeRefresh,
          titleBar);
    }
    // Turns the id kept by the break into its resource name, so the message names the missing view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
