/*
 * Binds the withdraw_item layout: inflate builds the view tree, and bind collects the root
 * LinearLayout plus the jewel and money text views. The root is also exposed as llWithdraw, so
 * callers reach the same object through either name.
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

public final class WithdrawItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWithdraw;

  @NonNull
  public final TextView tvJewel;

  @NonNull
  public final TextView tvMoney;

  private WithdrawItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWithdraw,
      @NonNull TextView tvJewel, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.llWithdraw = llWithdraw;
    this.tvJewel = tvJewel;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // llWithdraw is the root itself, cast before any lookup, so a root that is not a
      // LinearLayout fails with ClassCastException and never reaches the missing-id message.
      LinearLayout llWithdraw = (LinearLayout) rootView;

      // Only tv_jewel and tv_money are searched; a break leaves id on the one not found, e.g.
      // tv_money when the jewel text exists but the money text does not.
      id = R.id.tv_jewel;
      TextView tvJewel = rootView.findViewById(id);
      if (tvJewel == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      return new WithdrawItemBinding((LinearLayout) rootView, llWithdraw, tvJewel, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WithdrawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.withdraw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
