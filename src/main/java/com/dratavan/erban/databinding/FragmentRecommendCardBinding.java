/*
 * Holds the root ConstraintLayout of fragment_recommend_card and its single RefreshRecyclerView
 * child. inflate creates the tree and passes it to bind. bind finds the child by id and throws
 * NullPointerException naming the id when the child is absent, so a successful bind guarantees
 * both references are non-null.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.list.RefreshRecyclerView;

public final class FragmentRecommendCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RefreshRecyclerView refreshRecyclerView;

  private FragmentRecommendCardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RefreshRecyclerView refreshRecyclerView) {
    this.rootLayout = rootLayout;
    this.refreshRecyclerView = refreshRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRecommendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached by addView when
    // attachToParent is set, and that path then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommend_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_recycler_view;
      RefreshRecyclerView refreshRecyclerView = rootView.findViewById(id);
      if (refreshRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a ConstraintLayout or this line
      // throws ClassCastException.
      return new FragmentRecommendCardBinding((ConstraintLayout) rootView, refreshRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
