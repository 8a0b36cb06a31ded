/*
 * Binds the list_item_charge layout, a LinearLayout holding two text views, cb_money and
 * tv_money_gold. The inflate overloads build the tree and pass it to bind, which looks up both
 * views by id. The container field is the root itself, so rootView and container are the same
 * object.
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

public final class ListItemChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cbMoney;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvMoneyGold;

  private ListItemChargeBinding(@NonNull LinearLayout rootView, @NonNull TextView cbMoney,
      @NonNull LinearLayout container, @NonNull TextView tvMoneyGold) {
    this.rootView = rootView;
    this.cbMoney = cbMoney;
    this.container = container;
    this.tvMoneyGold = tvMoneyGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the manual addView, done only when attachToParent is true, so true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChargeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the error path with id naming the view that
    // was not found.
    missingId: {
      id = R.id.cb_money;
      TextView cbMoney = rootView.findViewById(id);
      if (cbMoney == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, and id is not reassigned, so a missing
      // tv_money_gold is still reported under its own id.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_money_gold;
      TextView tvMoneyGold = rootView.findViewById(id);
      if (tvMoneyGold == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container, because both name the same
      // LinearLayout.
      return new ListItemChargeBinding((LinearLayout) rootView, cbMoney, container, tvMoneyGold);
    }
    // getResourceName turns the failing id into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
