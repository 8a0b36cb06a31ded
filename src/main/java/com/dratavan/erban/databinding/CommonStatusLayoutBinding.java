/*
 * Binds the common_status_layout layout, a StatusLayout root wrapping a RecyclerView. bind finds
 * the recycler_view child and throws with its resource name if it is absent. It passes the root
 * twice, so the root is reachable both through getRoot and the statusLayout field.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xuanyi.accompany.R;
import com.dratavan.erban.common.widget.StatusLayout;

public final class CommonStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same view as rootView; no lookup is done for it.
   */
  @NonNull
  public final StatusLayout statusLayout;

  private CommonStatusLayoutBinding(@NonNull StatusLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only generates layout params during inflation; addView attaches
    // afterwards and requires that parent.
    View root = inflater.inflate(com.dratavan.erban.R.layout.common_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This view is cast rather than found by id, so a root that is not a StatusLayout fails with
      // ClassCastException instead of the missing-view message.
      StatusLayout statusLayout = (StatusLayout) rootView;

      return new CommonStatusLayoutBinding((StatusLayout) rootView, recyclerView, statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
