/*
 * Binds the gold-transfer password layout to its RelativeLayout root and nine children: an
 * ImageView, a LinearLayout, five TextViews, a PasswordKeyboardView and a GridPasswordView.
 * inflate builds the tree and passes the root to bind, which looks up each child by id in
 * declaration order and stores the results in final fields. A binding is returned only when all
 * nine are found, so callers can use every field without null checks. The lookups are generic, so
 * each view's runtime type must match its field type.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jungly.gridpasswordview.GridPasswordView;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.password.PasswordKeyboardView;

public final class ViewGiveGoldPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llMainPassword;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the app's own keyboard view, so a view of another class under view_keyboard would
   * fail the assignment in bind.
   */
  @NonNull
  public final PasswordKeyboardView viewKeyboard;

  /**
   * Typed as the GridPasswordView from the imported library rather than a platform widget.
   */
  @NonNull
  public final GridPasswordView viewPassword;

  private ViewGiveGoldPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout llMainPassword,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvGold, @NonNull TextView tvNickname,
      @NonNull TextView tvRate, @NonNull TextView tvTitle,
      @NonNull PasswordKeyboardView viewKeyboard, @NonNull GridPasswordView viewPassword) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llMainPassword = llMainPassword;
    this.tvForgetPwd = tvForgetPwd;
    this.tvGold = tvGold;
    this.tvNickname = tvNickname;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
    this.viewKeyboard = viewKeyboard;
    this.viewPassword = viewPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiveGoldPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiveGoldPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while the tree is built; the root is added to it below only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_give_gold_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiveGoldPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_main_password;
      LinearLayout llMainPassword = rootView.findViewById(id);
      if (llMainPassword == null) {
        break missingId;
      }

      // The resource id is tv_forgetPwd, with mixed case, while the field is tvForgetPwd; any
      // rename must keep the layout's id in step.
      id = R.id.tv_forgetPwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_keyboard;
      // findViewById infers the type from the local variable, so a view of a different class under
      // this id throws ClassCastException rather than returning null.
      PasswordKeyboardView viewKeyboard = rootView.findViewById(id);
      if (viewKeyboard == null) {
        break missingId;
      }

      id = R.id.view_password;
      GridPasswordView viewPassword = rootView.findViewById(id);
      if (viewPassword == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, and the root must be a RelativeLayout for the
      // cast.
      return new ViewGiveGoldPasswordBinding((RelativeLayout) rootView, imgClose, llMainPassword,
          tvForgetPwd, tvGold, tvNickname, tvRate, tvTitle, viewKeyboard, viewPassword);
    }
    // Because lookups run in declaration order, a layout missing both tv_gold and view_password
    // reports tv_gold, the earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
