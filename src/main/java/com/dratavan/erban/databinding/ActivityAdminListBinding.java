/*
 * View binding for the admin-list layout: a LinearLayout root with a RecyclerView, a
 * SwipeRefreshLayout, a StatusLayout and a TitleBar. inflate produces the views and passes them to
 * bind, which finds the four children by id in order. bind throws NullPointerException naming the
 * first child that is absent. The recycler view id comes through the imported
 * com.xuanyi.accompany.R, while the layout and the other ids are qualified with
 * com.dratavan.erban.R.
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
import com.dratavan.erban.common.widget.StatusLayout;

public final class ActivityAdminListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout srlGroup;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAdminListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout srlGroup,
      @NonNull StatusLayout statusLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.srlGroup = srlGroup;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only when asked; parent must then be non-null.
    View root = inflater.inflate(com.dratavan.erban.R.layout.activity_admin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break carries the id of the view that was not found.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.dratavan.erban.R.id.srl_group;
      SwipeRefreshLayout srlGroup = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srlGroup == null) {
        break missingId;
      }

      id = com.dratavan.erban.R.id.status_layout;
      StatusLayout statusLayout = (StatusLayout) rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = com.dratavan.erban.R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails here with ClassCastException.
      return new ActivityAdminListBinding((LinearLayout) rootView, recyclerView, srlGroup,
          statusLayout, titleBar);
    }
    // Reached only through a break; the resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
