/*
 * Binds the fragment_family_friend_list layout, whose root is a StatusLayout, to typed references
 * for its recycler view and its swipe-refresh view. Both inflate overloads end in bind, and bind
 * can also be called on a root inflated elsewhere. bind looks up each child by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find.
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

/**
 * 家族-好友列表界面
 */
public final class FragmentFamilyFriendListBinding implements ViewBinding {
  /**
   * bind casts whatever view it is given to StatusLayout, so the layout's top element must be a
   * StatusLayout or a ClassCastException follows.
   */
  @NonNull private final StatusLayout rootView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentFamilyFriendListBinding(
      @NonNull StatusLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyFriendListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId:
    {
      // The id is recorded before each lookup, so after a break it names exactly the view that was
      // missing.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // This id comes from the com.dratavan.erban R class while the recycler id comes from
      // com.xuanyi.accompany, so both resource sets must define their id in this layout.
      id = com.dratavan.erban.R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefreshLayout =
          rootView.findViewById(com.dratavan.erban.R.id.swipe_refresh);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which is what makes the @NonNull fields
      // hold.
      return new FragmentFamilyFriendListBinding((StatusLayout) rootView, recyclerView,
          swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentFamilyFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still used to build the root's layout params, but attaching is done by hand.
    // This way bind always receives the layout's own root rather than the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(com.dratavan.erban.R.layout.fragment_family_friend_list, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
