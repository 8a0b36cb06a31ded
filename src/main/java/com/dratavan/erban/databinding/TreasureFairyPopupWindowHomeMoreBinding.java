/*
 * Binds the home "more" popup layout to its root LinearLayout and three TextViews. inflate builds
 * the view tree and hands the root to bind, which looks up the three children by id and keeps them
 * in final fields, so later calls need no lookups. A missing child stops construction with an
 * exception instead of producing a binding with an unset field.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class TreasureFairyPopupWindowHomeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRule;

  private TreasureFairyPopupWindowHomeMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRank, @NonNull TextView tvRecord, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.tvRecord = tvRecord;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureFairyPopupWindowHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureFairyPopupWindowHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params sized for it, but it is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.treasure_fairy_popup_window_home_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureFairyPopupWindowHomeMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout or the cast
      // fails.
      return new TreasureFairyPopupWindowHomeMoreBinding((LinearLayout) rootView, tvRank, tvRecord,
          tvRule);
    }
    // id holds whichever of tv_rank, tv_record or tv_rule was not found first, in that order, and
    // it is turned into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
