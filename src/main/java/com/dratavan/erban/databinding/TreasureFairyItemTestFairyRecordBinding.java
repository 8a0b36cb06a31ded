/*
 * Binds the fairy record item layout to typed references for its root LinearLayout and five
 * TextViews, so callers can reach those views without looking them up again. Either inflate
 * overload inflates the layout and passes the root to bind, which resolves each child by id once
 * and stores it in a final field. bind can also be called on a view that was inflated elsewhere. A
 * binding is built only when all five children are found, so every field is non-null once
 * construction finishes.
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

public final class TreasureFairyItemTestFairyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFairyInfos;

  @NonNull
  public final TextView tvPrizeName;

  @NonNull
  public final TextView tvPrizeType;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeYear;

  private TreasureFairyItemTestFairyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFairyInfos, @NonNull TextView tvPrizeName,
      @NonNull TextView tvPrizeType, @NonNull TextView tvTimeHour, @NonNull TextView tvTimeYear) {
    this.rootView = rootView;
    this.tvFairyInfos = tvFairyInfos;
    this.tvPrizeName = tvPrizeName;
    this.tvPrizeType = tvPrizeType;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeYear = tvTimeYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureFairyItemTestFairyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no layout params from a container and is left detached, so
    // the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureFairyItemTestFairyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it while leaving
    // attachment to the step below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.treasure_fairy_item_test_fairy_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureFairyItemTestFairyRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_fairy_infos;
      TextView tvFairyInfos = rootView.findViewById(id);
      if (tvFairyInfos == null) {
        break missingId;
      }

      id = R.id.tv_prize_name;
      TextView tvPrizeName = rootView.findViewById(id);
      if (tvPrizeName == null) {
        break missingId;
      }

      id = R.id.tv_prize_type;
      TextView tvPrizeType = rootView.findViewById(id);
      if (tvPrizeType == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      TextView tvTimeHour = rootView.findViewById(id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_time_year;
      TextView tvTimeYear = rootView.findViewById(id);
      if (tvTimeYear == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new TreasureFairyItemTestFairyRecordBinding((LinearLayout) rootView, tvFairyInfos,
          tvPrizeName, tvPrizeType, tvTimeHour, tvTimeYear);
    }
    // After a break, id still holds the lookup that failed, so getResourceName puts its full
    // resource name in the message. For example, if tv_prize_type is absent, the message names it
    // even though the two earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
