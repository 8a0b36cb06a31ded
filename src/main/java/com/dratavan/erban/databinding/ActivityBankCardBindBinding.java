/*
 * View binding for the bank-card-bind layout: a ConstraintLayout root with a get-code button,
 * three TextInputEditText fields and four TextViews. inflate builds the views and bind resolves
 * the eight children by id in a fixed order. The first child not found ends the search, and the
 * resulting NullPointerException names its id. The binding is built only when all eight are found,
 * with the root cast to ConstraintLayout.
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

public final class ActivityBankCardBindBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final TextInputEditText etBankCardBindSmsCode;

  @NonNull
  public final TextInputEditText etBankCardNumber;

  @NonNull
  public final TextInputEditText etBankCardUserMobile;

  @NonNull
  public final TextView tvBindBankCard;

  @NonNull
  public final TextView tvBindBankCardTitle;

  @NonNull
  public final TextView tvBindYourBankCard;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so instances come only from bind after every view has been checked non-null.
   */
  private ActivityBankCardBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetCode, @NonNull TextInputEditText etBankCardBindSmsCode,
      @NonNull TextInputEditText etBankCardNumber, @NonNull TextInputEditText etBankCardUserMobile,
      @NonNull TextView tvBindBankCard, @NonNull TextView tvBindBankCardTitle,
      @NonNull TextView tvBindYourBankCard, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.etBankCardBindSmsCode = etBankCardBindSmsCode;
    this.etBankCardNumber = etBankCardNumber;
    this.etBankCardUserMobile = etBankCardUserMobile;
    this.tvBindBankCard = tvBindBankCard;
    this.tvBindBankCardTitle = tvBindBankCardTitle;
    this.tvBindYourBankCard = tvBindYourBankCard;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankCardBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds to parent only when asked; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_bank_card_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardBindBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. If, say, et_bank_card_number is absent, the first two
    // lookups pass and the break leaves id at et_bank_card_number for the message.
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = (Button) rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.et_bank_card_bind_sms_code;
      // The cast fails with ClassCastException if the view under this id is not a
      // TextInputEditText.
      TextInputEditText etBankCardBindSmsCode = (TextInputEditText) rootView.findViewById(id);
      if (etBankCardBindSmsCode == null) {
        break missingId;
      }

      id = R.id.et_bank_card_number;
      TextInputEditText etBankCardNumber = (TextInputEditText) rootView.findViewById(id);
      if (etBankCardNumber == null) {
        break missingId;
      }

      id = R.id.et_bank_card_user_mobile;
      TextInputEditText etBankCardUserMobile = (TextInputEditText) rootView.findViewById(id);
      if (etBankCardUserMobile == null) {
        break missingId;
      }

      id = R.id.tv_bind_bank_card;
      TextView tvBindBankCard = (TextView) rootView.findViewById(id);
      if (tvBindBankCard == null) {
        break missingId;
      }

      id = R.id.tv_bind_bank_card_title;
      TextView tvBindBankCardTitle = (TextView) rootView.findViewById(id);
      if (tvBindBankCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_bind_your_bank_card;
      TextView tvBindYourBankCard = (TextView) rootView.findViewById(id);
      if (tvBindYourBankCard == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the root must be a ConstraintLayout for
      // the cast to pass.
      return new ActivityBankCardBindBinding((ConstraintLayout) rootView, btnGetCode,
          etBankCardBindSmsCode, etBankCardNumber, etBankCardUserMobile, tvBindBankCard,
          tvBindBankCardTitle, tvBindYourBankCard, tvCancel);
    }
    // getResourceName gives the package:type/name form of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
