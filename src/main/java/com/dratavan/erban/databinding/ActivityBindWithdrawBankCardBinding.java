/*
 * Gives typed access to the eight views of the withdrawal bank card form: three TextInputEditText
 * fields for SMS code, name and card number, a get-code button, the title bar and three text
 * views. The inflate overloads build the view tree from activity_bind_withdraw_bank_card and pass
 * its root to bind. bind checks all eight ids in field order before creating the binding, so a
 * binding never exists with a null view field. A ConstraintLayout root is required, and any absent
 * id ends in a NullPointerException naming it.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityBindWithdrawBankCardBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final TextInputEditText etBankCardBindSmsCode;

  @NonNull
  public final TextInputEditText etBankCardName;

  @NonNull
  public final TextInputEditText etBankCardNumber;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBindBankCard;

  @NonNull
  public final TextView tvCodeTips;

  @NonNull
  public final TextView tvTipsWithdrawBankCard;

  /**
   * Private so the only ways to get an instance are inflate and bind, which have already checked
   * that every view was found.
   */
  private ActivityBindWithdrawBankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetCode, @NonNull TextInputEditText etBankCardBindSmsCode,
      @NonNull TextInputEditText etBankCardName, @NonNull TextInputEditText etBankCardNumber,
      @NonNull TitleBar titleBar, @NonNull TextView tvBindBankCard, @NonNull TextView tvCodeTips,
      @NonNull TextView tvTipsWithdrawBankCard) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.etBankCardBindSmsCode = etBankCardBindSmsCode;
    this.etBankCardName = etBankCardName;
    this.etBankCardNumber = etBankCardNumber;
    this.titleBar = titleBar;
    this.tvBindBankCard = tvBindBankCard;
    this.tvCodeTips = tvCodeTips;
    this.tvTipsWithdrawBankCard = tvTipsWithdrawBankCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWithdrawBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWithdrawBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent is used only for the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_bind_withdraw_bank_card, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWithdrawBankCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block is left at the first absent view, and the throw below reports that id alone even
    // if later views are also missing.
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      // et_bank_card_bind_sms_code is checked second, right after the get-code button, so a layout
      // lacking both reports btn_get_code.
      id = R.id.et_bank_card_bind_sms_code;
      TextInputEditText etBankCardBindSmsCode = rootView.findViewById(id);
      if (etBankCardBindSmsCode == null) {
        break missingId;
      }

      id = R.id.et_bank_card_name;
      TextInputEditText etBankCardName = rootView.findViewById(id);
      if (etBankCardName == null) {
        break missingId;
      }

      id = R.id.et_bank_card_number;
      TextInputEditText etBankCardNumber = rootView.findViewById(id);
      if (etBankCardNumber == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bind_bank_card;
      TextView tvBindBankCard = rootView.findViewById(id);
      if (tvBindBankCard == null) {
        break missingId;
      }

      id = R.id.tv_code_tips;
      TextView tvCodeTips = rootView.findViewById(id);
      if (tvCodeTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_withdraw_bank_card;
      TextView tvTipsWithdrawBankCard = rootView.findViewById(id);
      if (tvTipsWithdrawBankCard == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even though
      // all eight lookups succeeded.
      return new ActivityBindWithdrawBankCardBinding((ConstraintLayout) rootView, btnGetCode,
          etBankCardBindSmsCode, etBankCardName, etBankCardNumber, titleBar, tvBindBankCard,
          tvCodeTips, tvTipsWithdrawBankCard);
    }
    // getResourceName gives the full id name, for example one ending in id/tv_code_tips, and
    // concat appends it to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
