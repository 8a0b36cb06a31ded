/*
 * Binds the treasure_fairy_dialog_home_prize layout. inflate builds the view tree, and bind checks
 * it for a list and a background view, returning an object whose fields point into that tree.
 * Exactly two views are looked up by ID, and container is the root itself.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xuanyi.accompany.R;

public final class TreasureFairyDialogHomePrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View viewBg;

  private TreasureFairyDialogHomePrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout container,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureFairyDialogHomePrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureFairyDialogHomePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.dratavan.erban.R while the list's ID below comes from
    // com.xuanyi.accompany.R; both must resolve to what this layout actually uses.
    View root = inflater.inflate(com.dratavan.erban.R.layout.treasure_fairy_dialog_home_prize, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureFairyDialogHomePrizeBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A cast of the root, not a lookup; it runs after the list check, so a missing list is
      // reported before a wrong root type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Written in full because the unqualified R imported here is com.xuanyi.accompany.R.
      id = com.dratavan.erban.R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new TreasureFairyDialogHomePrizeBinding((ConstraintLayout) rootView, recyclerView,
          container, viewBg);
    }
    // id holds whichever of the two IDs was last tried, so the message names either recycler_view
    // or view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
