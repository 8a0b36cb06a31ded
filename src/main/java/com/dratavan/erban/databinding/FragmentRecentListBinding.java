/*
 * Gives typed references to the views of the fragment_recent_list layout, whose root is a
 * LinearLayout. A caller either inflates the layout, and the new tree is handed to bind, or calls
 * bind directly on an existing tree. bind looks up each child by id and builds the holder. If a
 * child is absent, bind throws with the resource name of the first id it could not find, so a
 * returned holder always has every reference set.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.RecyclerViewNoViewpagerScroll;

public final class FragmentRecentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout newbieLayout;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final FrameLayout recentContainer;

  /**
   * Refers to the same object as rootLayout, because bind casts the root view itself instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerViewNoViewpagerScroll attentionOnlineList;

  @NonNull
  public final RecyclerView apprenticeList;

  private FragmentRecentListBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout newbieLayout, @NonNull ImageView redPoint,
      @NonNull FrameLayout recentContainer, @NonNull LinearLayout listLayout,
      @NonNull RecyclerViewNoViewpagerScroll attentionOnlineList,
      @NonNull RecyclerView apprenticeList) {
    this.rootLayout = rootLayout;
    this.newbieLayout = newbieLayout;
    this.redPoint = redPoint;
    this.recentContainer = recentContainer;
    this.listLayout = listLayout;
    this.attentionOnlineList = attentionOnlineList;
    this.apprenticeList = apprenticeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRecentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent only
    // supplies layout params and the view is added by the explicit addView below.
    // attachToParent=true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed. For example, if iv_red_point is absent, id is R.id.iv_red_point
    // when the break fires, and its resource name goes into the message.
    missingId: {
      id = R.id.fl_newbie;
      FrameLayout newbieLayout = rootView.findViewById(id);
      if (newbieLayout == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      ImageView redPoint = rootView.findViewById(id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.recent_container;
      FrameLayout recentContainer = rootView.findViewById(id);
      if (recentContainer == null) {
        break missingId;
      }

      // No lookup is done here; the root is cast directly. A root that is not a LinearLayout fails
      // with ClassCastException instead of the missing-id exception.
      LinearLayout listLayout = (LinearLayout) rootView;

      id = R.id.rv_attention_online;
      RecyclerViewNoViewpagerScroll attentionOnlineList = rootView.findViewById(id);
      if (attentionOnlineList == null) {
        break missingId;
      }

      id = R.id.rv_grab_apprentices;
      RecyclerView apprenticeList = rootView.findViewById(id);
      if (apprenticeList == null) {
        break missingId;
      }

      return new FragmentRecentListBinding((LinearLayout) rootView, newbieLayout, redPoint,
          recentContainer, listLayout, attentionOnlineList, apprenticeList);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
