/*
 * Binds the activity_mini_world_member_list layout, whose LinearLayout root holds a title bar, a
 * member search EditText with a TextView beside it, a StatusLayout, a SwipeRefreshLayout and a
 * RecyclerView. Both inflate overloads end in bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves the six children in a fixed order and constructs the binding only when
 * all are present; otherwise it throws naming the first id it could not find.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.StatusLayout;

public final class ActivityMiniWorldMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etvMemberSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMemberSearch;

  private ActivityMiniWorldMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etvMemberSearch, @NonNull RecyclerView recyclerView,
      @NonNull StatusLayout statusLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TitleBar titleBar, @NonNull TextView tvMemberSearch) {
    this.rootView = rootView;
    this.etvMemberSearch = etvMemberSearch;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.tvMemberSearch = tvMemberSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiniWorldMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, the same as inflate(inflater, null,
    // false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniWorldMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is added to parent only by the explicit addView below; a
    // null parent is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_mini_world_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiniWorldMemberListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: any failed lookup breaks out with id still set to
    // that lookup's id, and the code after the block turns it into an error.
    missingId: {
      id = R.id.etv_member_search;
      EditText etvMemberSearch = rootView.findViewById(id);
      if (etvMemberSearch == null) {
        break missingId;
      }

      id = com.xuanyi.accompany.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      // StatusLayout and TitleBar are project widgets, so the layout must declare these ids on
      // views of those classes for the assignment to succeed.
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_member_search;
      TextView tvMemberSearch = rootView.findViewById(id);
      if (tvMemberSearch == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root cast means the layout's top view has to
      // be a LinearLayout.
      return new ActivityMiniWorldMemberListBinding((LinearLayout) rootView, etvMemberSearch,
          recyclerView, statusLayout, swipeRefresh, titleBar, tvMemberSearch);
    }
    // For example, a layout without tv_member_search fails here with a message ending in that
    // view's resource name, after the other five views were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
