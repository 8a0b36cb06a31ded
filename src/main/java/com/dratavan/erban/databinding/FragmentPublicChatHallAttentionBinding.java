/*
 * Binds the fragment_public_chat_hall_attention layout, whose root is a StatusLayout wrapping a
 * RecyclerView and a SwipeRefreshLayout. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, and calls bind. bind resolves the two child IDs in order and
 * returns a binding only when both are found. If either is missing, it throws a
 * NullPointerException carrying the resource name of that ID.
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

public final class FragmentPublicChatHallAttentionBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentPublicChatHallAttentionBinding(@NonNull StatusLayout rootView,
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
  public static FragmentPublicChatHallAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps whatever layout params the layout itself gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicChatHallAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is resolved through com.dratavan.erban.R while the imported R is
    // com.xuanyi.accompany.R, so the two R classes must agree on this resource.
    View root = inflater.inflate(com.dratavan.erban.R.layout.fragment_public_chat_hall_attention, parent, false);
    // addView is called on parent without a null check, so a true attachToParent needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicChatHallAttentionBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through break skips the constructor call and reaches the throw below with
    // id set to the failing lookup.
    missingId: {
      // This ID comes from the imported com.xuanyi.accompany.R, whereas swipe_refresh below comes
      // from com.dratavan.erban.R.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.dratavan.erban.R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a StatusLayout. This cast happens only
      // after both lookups succeed.
      return new FragmentPublicChatHallAttentionBinding((StatusLayout) rootView, recyclerView, swipeRefresh);
    }
    // getResourceName resolves id through the view's own Resources, whichever R class the ID
    // constant came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
