/*
 * Wraps fragment_newbie_message, whose StatusLayout root holds a SwipeRefreshLayout and a
 * RecyclerView, and exposes both children as fields. Every inflate path runs through bind, which
 * finds the two children once and either builds the binding or throws naming the missing id. Its
 * ids come from two R classes, so the layout has to use each id from the matching package.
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

public final class FragmentNewbieMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to StatusLayout, so any other root type
   * fails.
   */
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentNewbieMessageBinding(@NonNull StatusLayout rootView,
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
  public static FragmentNewbieMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are not applied until the caller places
    // the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewbieMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout from com.dratavan.erban.R; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(com.dratavan.erban.R.layout.fragment_newbie_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root itself, because inflate was called with attachToRoot set to
    // false.
    return bind(root);
  }

  @NonNull
  public static FragmentNewbieMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Resolved through the imported R, while swipe_refresh below uses com.dratavan.erban.R; the
      // layout must use the matching ids.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is looked up second, so when both views are absent the error reports recycler_view.
      id = com.dratavan.erban.R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a StatusLayout, even when both children were
      // found.
      return new FragmentNewbieMessageBinding((StatusLayout) rootView, recyclerView, swipeRefresh);
    }
    // Reached only through a break. For example, if swipe_refresh alone is missing, id holds
    // com.dratavan.erban.R.id.swipe_refresh and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
