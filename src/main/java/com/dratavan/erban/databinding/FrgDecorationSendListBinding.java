/*
 * View binding for the frg_decoration_send_list layout, whose root must be a StatusLayout
 * containing a RecyclerView and a SwipeRefreshLayout. Both inflate overloads end in bind, which
 * looks each child up by id and builds the binding only if all of them are found. Otherwise bind
 * throws a NullPointerException naming the missing id.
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

public final class FrgDecorationSendListBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FrgDecorationSendListBinding(@NonNull StatusLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgDecorationSendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgDecorationSendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so parent only supplies layout parameters. Attaching
    // is then done by addView, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(com.dratavan.erban.R.layout.frg_decoration_send_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgDecorationSendListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id last looked up.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // This id comes from the com.xuanyi.accompany R class, while the layout and swipe refresh
      // ids come from com.dratavan.erban.R.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.dratavan.erban.R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(com.dratavan.erban.R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast unchecked, so binding a view that is not a StatusLayout fails with
      // ClassCastException rather than the missing-view error.
      return new FrgDecorationSendListBinding((StatusLayout) rootView, recyclerView, swipeRefresh);
    }
    // For example, if recycler_view is found but swipe_refresh is not, id still holds the
    // swipe_refresh id here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
