/*
 * Wraps fragment_newbie_list, a StatusLayout root containing a SwipeRefreshLayout and a
 * RecyclerView. Both inflate overloads end in bind, which returns a binding only when it finds
 * both children and otherwise throws naming the id that is missing. The layout and swipe_refresh
 * ids come from com.dratavan.erban.R, while recycler_view comes from the imported R class.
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

public final class FragmentNewbieListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to StatusLayout, so the layout must have
   * a StatusLayout as its root.
   */
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentNewbieListBinding(@NonNull StatusLayout rootView,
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
  public static FragmentNewbieListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the XML root stay unapplied until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewbieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.dratavan.erban.R while the imported R is another package's, so the
    // resource ids are mixed between the two.
    View root = inflater.inflate(com.dratavan.erban.R.layout.fragment_newbie_list, parent, false);
    // The root is added only after it has been inflated unattached, so bind receives the layout
    // root itself. parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewbieListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // recycler_view resolves through the imported R, not com.dratavan.erban.R.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is checked after recycler_view, so when both views are missing the error names
      // recycler_view.
      id = com.dratavan.erban.R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a StatusLayout, even when both children were
      // found.
      return new FragmentNewbieListBinding((StatusLayout) rootView, recyclerView, swipeRefresh);
    }
    // Reached only through a break, with id naming whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
