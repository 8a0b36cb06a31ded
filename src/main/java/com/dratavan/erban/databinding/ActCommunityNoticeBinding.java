/*
 * Binds the act_community_notice layout, holding direct references to its ConstraintLayout root
 * and to a recycler view, a status layout, a swipe-refresh layout and a title bar. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds the four children by id in a
 * fixed order and throws a NullPointerException naming the first missing id. A returned binding
 * therefore always has every field set.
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
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.StatusLayout;

public final class ActCommunityNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  private ActCommunityNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StatusLayout statusLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs; the parent
    // only supplies layout params, and attaching happens through the explicit addView.
    View root = inflater.inflate(com.dratavan.erban.R.layout.act_community_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommunityNoticeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before calling findViewById, so on a break id holds the first view not
    // found and the remaining lookups are skipped.
    missingId: {
      // This id is taken from the com.xuanyi.accompany R class, while the others use
      // com.dratavan.erban.R.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.dratavan.erban.R.id.status_layout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = com.dratavan.erban.R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = com.dratavan.erban.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ActCommunityNoticeBinding((ConstraintLayout) rootView, recyclerView, statusLayout,
          swipeRefresh, titleBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
