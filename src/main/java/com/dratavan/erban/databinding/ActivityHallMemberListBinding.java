/*
 * Holds typed references to the activity_hall_member_list layout: a LinearLayout root with a
 * RecyclerView, a SwipeRefreshLayout, a StatusLayout, a TitleBar and a member-count TextView.
 * Either inflate overload ends in bind. bind resolves the five children in a fixed order and
 * constructs the binding only when none is missing. Only recycler_view is read from the imported
 * com.xuanyi.accompany.R. The other four ids are qualified with com.dratavan.erban.R.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.xuanyi.accompany.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.StatusLayout;

public final class ActivityHallMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHallMemberNum;

  private ActivityHallMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull StatusLayout statusLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvHallMemberNum) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
    this.tvHallMemberNum = tvHallMemberNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHallMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHallMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout root. When attachToParent is
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(com.dratavan.erban.R.layout.activity_hall_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHallMemberListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so a nested view, for example one
      // inside refresh_layout, is still found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.dratavan.erban.R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The first null lookup in this sequence ends the block. Views after it are never looked up,
      // and the error reports only that one id.
      id = com.dratavan.erban.R.id.status_layout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = com.dratavan.erban.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.dratavan.erban.R.id.tv_hall_member_num;
      TextView tvHallMemberNum = rootView.findViewById(id);
      if (tvHallMemberNum == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityHallMemberListBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          statusLayout, titleBar, tvHallMemberNum);
    }
    // Example: if refresh_layout is absent, id still holds that value when the block is left, and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
