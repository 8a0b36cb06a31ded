/*
 * Binds the activity_family_list_member layout, whose root is a LinearLayout, to a LinearLayout, a
 * RecyclerView, a SwipeRefreshLayout, the title bar and a TextView. inflate inflates the tree
 * detached, adds it to a parent on request and passes the root to bind. bind looks up the five ids
 * in order and builds the binding, or throws naming the first missing one.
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

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityFamilyListMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView memberCountText;

  private ActivityFamilyListMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchLayout, @NonNull RecyclerView memberList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TitleBar titleBar,
      @NonNull TextView memberCountText) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.memberList = memberList;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.memberCountText = memberCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyListMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyListMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so bind always gets the layout root; parent only shapes
    // the root's layout params here.
    View root = inflater.inflate(R.layout.activity_family_list_member, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyListMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_search;
      LinearLayout searchLayout = rootView.findViewById(R.id.ll_search);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView memberList = rootView.findViewById(R.id.rv_member);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // Every id in this class comes from the one imported R, unlike the two list bindings above
      // that mix two R classes.
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView memberCountText = rootView.findViewById(R.id.tv_member_count);
      if (memberCountText == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; rootView must also be a LinearLayout for
      // the cast.
      return new ActivityFamilyListMemberBinding((LinearLayout) rootView, searchLayout, memberList,
          swipeRefresh, titleBar, memberCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
