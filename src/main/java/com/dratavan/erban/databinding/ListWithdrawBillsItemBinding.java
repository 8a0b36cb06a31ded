/*
 * Wraps the inflated list_withdraw_bills_item layout and holds direct references to its three text
 * views (tvDate, tvDiamondNum, tvMoney), so callers need no lookups of their own. Both inflate
 * overloads end in bind, which finds each child by ID and builds the instance; the root view must
 * be a RelativeLayout.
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

public final class ListWithdrawBillsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiamondNum;

  @NonNull
  public final TextView tvMoney;

  private ListWithdrawBillsItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDiamondNum, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDiamondNum = tvDiamondNum;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithdrawBillsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWithdrawBillsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params, while attaching is left to the attachToParent flag; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.list_withdraw_bills_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithdrawBillsItemBinding bind(@NonNull View rootView) {
    // Keeps the ID of each lookup so a missing required view can be named in the exception.
    int id;
    // Lookups run in field order, and the first one that returns null breaks out with id still set
    // to it, so construction is skipped.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_diamondNum;
      TextView tvDiamondNum = rootView.findViewById(id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ListWithdrawBillsItemBinding((RelativeLayout) rootView, tvDate, tvDiamondNum,
          tvMoney);
    }
    // Turns the numeric ID back into its resource name, in package:id/name form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
