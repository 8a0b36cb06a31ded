/*
 * Binds the dialog_new_user_charge_gift layout by plain id lookups: inflate creates the view tree,
 * and bind finds eleven required views under the root and wraps them together with it in an
 * immutable object. A missing view stops bind with a NullPointerException naming that view's
 * resource, so a returned binding has every field set. Unlike the data-binding classes beside it,
 * this one keeps no dirty flags and never rebinds; its fields are simply view references.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogNewUserChargeGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCharge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View layoutContent;

  @NonNull
  public final RadioButton rbCharge1;

  @NonNull
  public final RadioButton rbCharge2;

  @NonNull
  public final RadioButton rbCharge3;

  @NonNull
  public final RadioButton rbCharge4;

  @NonNull
  public final RadioGroup rgCharge;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path that creates instances and the only place the non-null
   * checks happen.
   */
  private DialogNewUserChargeGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCharge, @NonNull ImageView ivClose, @NonNull View layoutContent, @NonNull RadioButton rbCharge1, @NonNull RadioButton rbCharge2, @NonNull RadioButton rbCharge3, @NonNull RadioButton rbCharge4, @NonNull RadioGroup rgCharge, @NonNull RecyclerView rvReward, @NonNull TextView tvCountdown, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCharge = btnCharge;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.rbCharge1 = rbCharge1;
    this.rbCharge2 = rbCharge2;
    this.rbCharge3 = rbCharge3;
    this.rbCharge4 = rbCharge4;
    this.rgCharge = rgCharge;
    this.rvReward = rvReward;
    this.tvCountdown = tvCountdown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserChargeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached and parentless, so no parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserChargeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate with true would return the parent, not the
    // layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_new_user_charge_gift, parent, false);
    if (attachToParent) {
      // Adding happens only after inflation succeeds; attachToParent true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserChargeGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so breaking out leaves id naming the first
    // missing view and skips all later lookups.
    missingId: {
      id = R.id.btn_charge;
      // findViewById searches rootView and everything under it, so these views may be nested at
      // any depth.
      TextView btnCharge = rootView.findViewById(id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_content;
      View layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rb_charge1;
      RadioButton rbCharge1 = rootView.findViewById(id);
      if (rbCharge1 == null) {
        break missingId;
      }

      id = R.id.rb_charge2;
      RadioButton rbCharge2 = rootView.findViewById(id);
      if (rbCharge2 == null) {
        break missingId;
      }

      id = R.id.rb_charge3;
      RadioButton rbCharge3 = rootView.findViewById(id);
      if (rbCharge3 == null) {
        break missingId;
      }

      id = R.id.rb_charge4;
      RadioButton rbCharge4 = rootView.findViewById(id);
      if (rbCharge4 == null) {
        break missingId;
      }

      id = R.id.rg_charge;
      RadioGroup rgCharge = rootView.findViewById(id);
      if (rgCharge == null) {
        break missingId;
      }

      id = R.id.rv_reward;
      RecyclerView rvReward = rootView.findViewById(id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogNewUserChargeGiftBinding((ConstraintLayout) rootView, btnCharge, ivClose, layoutContent, rbCharge1, rbCharge2, rbCharge3, rbCharge4, rgCharge, rvReward, tvCountdown, tvTitle);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
