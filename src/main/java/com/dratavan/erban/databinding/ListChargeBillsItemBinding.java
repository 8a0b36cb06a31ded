/*
 * Wraps the list_charge_bills_item view tree, a RelativeLayout row with three TextViews for charge
 * time, gold and money. The inflate overloads build the row and pass it to bind, which finds the
 * three texts by id in order. The binding is returned only if all three exist; otherwise an
 * exception names the first missing id. The parent-taking overload with attachToParent false is
 * the form that builds a row using the list's layout params without adding it to the list.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ListChargeBillsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chargeTimeText;

  @NonNull
  public final TextView goldText;

  @NonNull
  public final TextView moneyText;

  private ListChargeBillsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chargeTimeText, @NonNull TextView goldText, @NonNull TextView moneyText) {
    this.rootView = rootView;
    this.chargeTimeText = chargeTimeText;
    this.goldText = goldText;
    this.moneyText = moneyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChargeBillsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChargeBillsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off during inflation so that attaching stays the caller's choice, made
    // in the step below.
    View root = inflater.inflate(R.layout.list_charge_bills_item, parent, false);
    // When this is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChargeBillsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run charge time, gold, money; id tracks the current one so a failure names exactly
      // it.
      id = R.id.tv_charge_time;
      TextView chargeTimeText = rootView.findViewById(id);
      if (chargeTimeText == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView goldText = rootView.findViewById(id);
      if (goldText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a RelativeLayout.
      return new ListChargeBillsItemBinding((RelativeLayout) rootView, chargeTimeText, goldText,
          moneyText);
    }
    // If tv_gold is missing, for example, the message reads "Missing required view with ID:
    // com.dratavan.erban:id/tv_gold".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
