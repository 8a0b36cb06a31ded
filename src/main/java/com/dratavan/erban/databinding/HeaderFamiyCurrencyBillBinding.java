/*
 * Binds the header_famiy_currency_bill layout, whose top-level view must be a LinearLayout, to
 * seven typed child views. inflate creates the tree and passes its root to bind; bind looks up
 * each child by id in turn, and only when every lookup succeeds does it call the private
 * constructor. If a view is absent it throws a NullPointerException naming the first missing id,
 * so a returned binding never holds a null field.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class HeaderFamiyCurrencyBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFamilyCurrencyHelp;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvFamilyCurrencyBalance;

  @NonNull
  public final TextView tvFamilyCurrencyExpenditure;

  @NonNull
  public final TextView tvFamilyCurrencyIncome;

  @NonNull
  public final TextView tvFamilyCurrencyLabel;

  /**
   * Private so that every instance passes through bind's null checks first.
   */
  private HeaderFamiyCurrencyBillBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFamilyCurrencyHelp, @NonNull LinearLayout llSearch,
      @NonNull TextView tvAction, @NonNull TextView tvFamilyCurrencyBalance,
      @NonNull TextView tvFamilyCurrencyExpenditure, @NonNull TextView tvFamilyCurrencyIncome,
      @NonNull TextView tvFamilyCurrencyLabel) {
    this.rootView = rootView;
    this.ivFamilyCurrencyHelp = ivFamilyCurrencyHelp;
    this.llSearch = llSearch;
    this.tvAction = tvAction;
    this.tvFamilyCurrencyBalance = tvFamilyCurrencyBalance;
    this.tvFamilyCurrencyExpenditure = tvFamilyCurrencyExpenditure;
    this.tvFamilyCurrencyIncome = tvFamilyCurrencyIncome;
    this.tvFamilyCurrencyLabel = tvFamilyCurrencyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFamiyCurrencyBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, with no parent to resolve its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFamiyCurrencyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so bind receives the inflated root rather than the
    // parent; a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.header_famiy_currency_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFamiyCurrencyBillBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_family_currency_help;
      ImageView ivFamilyCurrencyHelp = rootView.findViewById(id);
      if (ivFamilyCurrencyHelp == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_family_currency_balance;
      TextView tvFamilyCurrencyBalance = rootView.findViewById(id);
      if (tvFamilyCurrencyBalance == null) {
        break missingId;
      }

      id = R.id.tv_family_currency_expenditure;
      TextView tvFamilyCurrencyExpenditure = rootView.findViewById(id);
      if (tvFamilyCurrencyExpenditure == null) {
        break missingId;
      }

      id = R.id.tv_family_currency_income;
      TextView tvFamilyCurrencyIncome = rootView.findViewById(id);
      if (tvFamilyCurrencyIncome == null) {
        break missingId;
      }

      id = R.id.tv_family_currency_label;
      TextView tvFamilyCurrencyLabel = rootView.findViewById(id);
      if (tvFamilyCurrencyLabel == null) {
        break missingId;
      }

      // Runs only once all seven lookups have returned non-null views; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new HeaderFamiyCurrencyBillBinding((LinearLayout) rootView, ivFamilyCurrencyHelp,
          llSearch, tvAction, tvFamilyCurrencyBalance, tvFamilyCurrencyExpenditure,
          tvFamilyCurrencyIncome, tvFamilyCurrencyLabel);
    }
    // Converts the id of the failed lookup into its package:id/entry resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
