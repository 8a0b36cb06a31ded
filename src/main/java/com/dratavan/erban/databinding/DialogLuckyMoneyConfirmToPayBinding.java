/*
 * View-binding holder for the dialog that confirms a lucky-money payment, giving typed access to
 * the pay button, the close image and five text views for coin name, amount, fee, fee coin name
 * and subtitle. inflate builds the layout, optionally attaches it, and passes it to bind. bind
 * resolves each child by id in field order and builds the holder only when all seven are found.
 * Callers fill the text views and set listeners on the returned fields; the holder keeps no state
 * beyond these references.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogLuckyMoneyConfirmToPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button payButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView coinNameText;

  @NonNull
  public final TextView luckyMoneyAmountText;

  @NonNull
  public final TextView luckyMoneyFeeText;

  @NonNull
  public final TextView luckyMoneyFeeCoinNameText;

  @NonNull
  public final TextView subTitleText;

  private DialogLuckyMoneyConfirmToPayBinding(@NonNull LinearLayout rootView,
      @NonNull Button payButton, @NonNull ImageView closeButton, @NonNull TextView coinNameText,
      @NonNull TextView luckyMoneyAmountText, @NonNull TextView luckyMoneyFeeText,
      @NonNull TextView luckyMoneyFeeCoinNameText, @NonNull TextView subTitleText) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.closeButton = closeButton;
    this.coinNameText = coinNameText;
    this.luckyMoneyAmountText = luckyMoneyAmountText;
    this.luckyMoneyFeeText = luckyMoneyFeeText;
    this.luckyMoneyFeeCoinNameText = luckyMoneyFeeCoinNameText;
    this.subTitleText = subTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyMoneyConfirmToPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyMoneyConfirmToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root from the parent's
    // layout parameters while leaving the actual add to the step below.
    View root = inflater.inflate(R.layout.dialog_lucky_money_confirm_to_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyMoneyConfirmToPayBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when one returns null the break leaves id at that
    // view's id. For example, if the fee text is absent, the four earlier lookups have passed and
    // the message names tv_lucky_money_fee. No lookup after the first miss runs.
    missingId: {
      id = R.id.btn_ready_to_pay;
      Button payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView coinNameText = rootView.findViewById(id);
      if (coinNameText == null) {
        break missingId;
      }

      id = R.id.tv_lucky_money_amount;
      TextView luckyMoneyAmountText = rootView.findViewById(id);
      if (luckyMoneyAmountText == null) {
        break missingId;
      }

      id = R.id.tv_lucky_money_fee;
      TextView luckyMoneyFeeText = rootView.findViewById(id);
      if (luckyMoneyFeeText == null) {
        break missingId;
      }

      id = R.id.tv_lucky_money_fee_coin_name;
      TextView luckyMoneyFeeCoinNameText = rootView.findViewById(id);
      if (luckyMoneyFeeCoinNameText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_pay_lucky_money;
      TextView subTitleText = rootView.findViewById(id);
      if (subTitleText == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new DialogLuckyMoneyConfirmToPayBinding((LinearLayout) rootView, payButton, closeButton,
          coinNameText, luckyMoneyAmountText, luckyMoneyFeeText, luckyMoneyFeeCoinNameText,
          subTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
