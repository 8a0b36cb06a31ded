/*
 * Gives typed access to the bank selection item layout, a LinearLayout root holding a
 * CircleImageView for the bank image and a bank name TextView. inflate creates the tree and
 * delegates to bind, which resolves both views or throws.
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
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemConfirmPaymentSelectBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivBankImage;

  @NonNull
  public final TextView tvBankName;

  private ItemConfirmPaymentSelectBankBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivBankImage, @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.ivBankImage = ivBankImage;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmPaymentSelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmPaymentSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_confirm_payment_select_bank, parent, false);
    // Inflation never attaches, so this add is the only attach, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmPaymentSelectBankBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id set to the missing view, so the message names it;
    // lookups run image first, then name.
    missingId: {
      id = R.id.iv_bank_image;
      CircleImageView ivBankImage = rootView.findViewById(id);
      if (ivBankImage == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws a ClassCastException if the layout root is another
      // type.
      return new ItemConfirmPaymentSelectBankBinding((LinearLayout) rootView, ivBankImage,
          tvBankName);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
