/*
 * Gives typed access to the views of the activity_total_bills layout: seven BillItemView rows and
 * a title bar under a ScrollView root. inflate creates the tree and passes its root to bind. bind
 * finds each view by id in order and throws a NullPointerException naming the first id it cannot
 * find. The root must be a ScrollView, or the final cast fails.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.bills.widget.BillItemView;

public final class ActivityTotalBillsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BillItemView billCharge;

  @NonNull
  public final BillItemView billChat;

  @NonNull
  public final BillItemView billExpend;

  @NonNull
  public final BillItemView billIncome;

  @NonNull
  public final BillItemView billNoble;

  @NonNull
  public final BillItemView billRed;

  @NonNull
  public final BillItemView billWithdraw;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is ever null.
   */
  private ActivityTotalBillsBinding(@NonNull ScrollView rootView, @NonNull BillItemView billCharge,
      @NonNull BillItemView billChat, @NonNull BillItemView billExpend,
      @NonNull BillItemView billIncome, @NonNull BillItemView billNoble,
      @NonNull BillItemView billRed, @NonNull BillItemView billWithdraw,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.billCharge = billCharge;
    this.billChat = billChat;
    this.billExpend = billExpend;
    this.billIncome = billIncome;
    this.billNoble = billNoble;
    this.billRed = billRed;
    this.billWithdraw = billWithdraw;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTotalBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTotalBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's own root. When attachToParent is
    // true, the view is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_total_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTotalBillsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The order here decides which id is reported when more than one row is absent; the charge
      // row is checked first.
      id = R.id.bill_item_charge;
      BillItemView billCharge = rootView.findViewById(id);
      if (billCharge == null) {
        break missingId;
      }

      id = R.id.bill_item_chat;
      BillItemView billChat = rootView.findViewById(id);
      if (billChat == null) {
        break missingId;
      }

      id = R.id.bill_item_expend;
      BillItemView billExpend = rootView.findViewById(id);
      if (billExpend == null) {
        break missingId;
      }

      id = R.id.bill_item_income;
      BillItemView billIncome = rootView.findViewById(id);
      if (billIncome == null) {
        break missingId;
      }

      id = R.id.bill_item_noble;
      BillItemView billNoble = rootView.findViewById(id);
      if (billNoble == null) {
        break missingId;
      }

      id = R.id.bill_item_red;
      BillItemView billRed = rootView.findViewById(id);
      if (billRed == null) {
        break missingId;
      }

      id = R.id.bill_item_withdraw;
      BillItemView billWithdraw = rootView.findViewById(id);
      if (billWithdraw == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast to ScrollView happens only after all eight lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-view error.
      return new ActivityTotalBillsBinding((ScrollView) rootView, billCharge, billChat, billExpend,
          billIncome, billNoble, billRed, billWithdraw, titleBar);
    }
    // id is the one whose lookup just failed, resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
