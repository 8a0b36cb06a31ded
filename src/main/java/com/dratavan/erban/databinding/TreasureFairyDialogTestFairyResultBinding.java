/*
 * Binds the treasure_fairy_dialog_test_fairy_result layout, a ConstraintLayout root with a close
 * ImageView and two RecyclerViews, to final typed fields. inflate builds the view tree and hands
 * it to bind. bind can also be called on a tree inflated elsewhere, as long as every id is present
 * and the root is a ConstraintLayout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class TreasureFairyDialogTestFairyResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvPrize;

  private TreasureFairyDialogTestFairyResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvPrize) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.rvPrize = rvPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureFairyDialogTestFairyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureFairyDialogTestFairyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.treasure_fairy_dialog_test_fairy_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureFairyDialogTestFairyResultBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order, and id is reassigned before each lookup. So when iv_close is
    // found but recycler_view is not, the exception names recycler_view rather than iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_prize;
      RecyclerView rvPrize = rootView.findViewById(id);
      if (rvPrize == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, and a root of another type throws
      // ClassCastException here.
      return new TreasureFairyDialogTestFairyResultBinding((ConstraintLayout) rootView, ivClose, recyclerView, rvPrize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
