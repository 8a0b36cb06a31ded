/*
 * Gathers the views of the view_password layout for a password entry screen: a close image, a main
 * container, a forget-password text, a title, a PasswordKeyboardView and a GridPasswordView.
 * inflate creates the tree from the layout and hands its RelativeLayout root to bind. bind finds
 * all six children by ID and builds the instance only when none is missing. Otherwise it throws a
 * NullPointerException naming the first missing ID. Callers then use the public fields directly,
 * with no further lookups.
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

public final class ViewPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llMainPassword;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the app's own PasswordKeyboardView, so the view with ID view_keyboard must be that
   * class or a subclass, or the lookup's implicit cast fails.
   */
  @NonNull
  public final PasswordKeyboardView viewKeyboard;

  @NonNull
  public final GridPasswordView viewPassword;

  /**
   * Private; bind is the only path in, and it supplies six views already checked for null.
   */
  private ViewPasswordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llMainPassword, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvTitle, @NonNull PasswordKeyboardView viewKeyboard,
      @NonNull GridPasswordView viewPassword) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llMainPassword = llMainPassword;
    this.tvForgetPwd = tvForgetPwd;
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
  public static ViewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so the root is detached and has no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to addView below. Passing attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.view_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups follow field order: img_close, ll_main_password, tv_forgetPwd, tv_title,
    // view_keyboard, view_password. A miss at any step leaves the rest unchecked.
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

      id = R.id.tv_forgetPwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_keyboard;
      // findViewById casts to the declared type of the variable, so a view of a different class
      // under this ID throws ClassCastException instead of being reported as missing.
      PasswordKeyboardView viewKeyboard = rootView.findViewById(id);
      if (viewKeyboard == null) {
        break missingId;
      }

      id = R.id.view_password;
      GridPasswordView viewPassword = rootView.findViewById(id);
      if (viewPassword == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the layout has a different root
      // type.
      return new ViewPasswordBinding((RelativeLayout) rootView, imgClose, llMainPassword,
          tvForgetPwd, tvTitle, viewKeyboard, viewPassword);
    }
    // id holds the failing view's ID, and the message appends its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
