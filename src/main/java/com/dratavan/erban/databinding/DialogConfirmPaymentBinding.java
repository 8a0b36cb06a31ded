/*
 * Wraps the payment confirmation dialog: a ConstraintLayout root with a title, an amount, a pay
 * button, a close image, and a payment-way row showing the chosen bank's image and name with a
 * select image. The inflate overloads build the tree and pass its root to bind. bind looks up each
 * child by id in a fixed order and returns a binding, or throws naming the first view it could not
 * find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class DialogConfirmPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button payButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final CircleImageView bankImage;

  /**
   * Same object as rootLayout; bind assigns the root view to both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout selectWayLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView paymentWayTitleText;

  @NonNull
  public final TextView selectedBankNameText;

  @NonNull
  public final TextView titleText;

  private DialogConfirmPaymentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button payButton, @NonNull ImageView closeImage, @NonNull ImageView selectImage,
      @NonNull CircleImageView bankImage, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout selectWayLayout, @NonNull TextView amountText,
      @NonNull TextView paymentWayTitleText, @NonNull TextView selectedBankNameText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.payButton = payButton;
    this.closeImage = closeImage;
    this.selectImage = selectImage;
    this.bankImage = bankImage;
    this.contentLayout = contentLayout;
    this.selectWayLayout = selectWayLayout;
    this.amountText = amountText;
    this.paymentWayTitleText = paymentWayTitleText;
    this.selectedBankNameText = selectedBankNameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root that bind needs; the parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_confirm_payment, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run btn_pay, iv_close, iv_select, iv_selected_bank_img, layout_select_way,
    // tv_amount, tv_payment_way_title, tv_selected_bank_name, tv_title. A miss stores that id and
    // breaks, so with iv_select absent the message names iv_select and the six later ids are never
    // searched.
    missingId: {
      Button payButton = rootView.findViewById(R.id.btn_pay);
      if (payButton == null) {
        id = R.id.btn_pay;
        break missingId;
      }

      ImageView closeImage = rootView.findViewById(R.id.iv_close);
      if (closeImage == null) {
        id = R.id.iv_close;
        break missingId;
      }

      ImageView selectImage = rootView.findViewById(R.id.iv_select);
      if (selectImage == null) {
        id = R.id.iv_select;
        break missingId;
      }

      // The view must be a CircleImageView, else the assignment throws ClassCastException instead
      // of giving the missing-view message.
      CircleImageView bankImage = rootView.findViewById(R.id.iv_selected_bank_img);
      if (bankImage == null) {
        id = R.id.iv_selected_bank_img;
        break missingId;
      }

      // The root needs no lookup or null check; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first four lookups succeed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      LinearLayout selectWayLayout = rootView.findViewById(R.id.layout_select_way);
      if (selectWayLayout == null) {
        id = R.id.layout_select_way;
        break missingId;
      }

      TextView amountText = rootView.findViewById(R.id.tv_amount);
      if (amountText == null) {
        id = R.id.tv_amount;
        break missingId;
      }

      TextView paymentWayTitleText = rootView.findViewById(R.id.tv_payment_way_title);
      if (paymentWayTitleText == null) {
        id = R.id.tv_payment_way_title;
        break missingId;
      }

      TextView selectedBankNameText = rootView.findViewById(R.id.tv_selected_bank_name);
      if (selectedBankNameText == null) {
        id = R.id.tv_selected_bank_name;
        break missingId;
      }

      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new DialogConfirmPaymentBinding((ConstraintLayout) rootView, payButton, closeImage,
          selectImage, bankImage, contentLayout, selectWayLayout, amountText, paymentWayTitleText,
          selectedBankNameText, titleText);
    }
    // Reached only through a break; getResourceName gives the id's package:type/entry name, which
    // is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
