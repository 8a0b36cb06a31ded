/*
 * Wraps the common edit dialog: a RelativeLayout root with a title, an input field, a length-limit
 * text and cancel and confirm buttons. The inflate overloads build the tree and pass its root to
 * bind, which looks the five children up by id and returns a binding, or throws naming the first
 * it could not find.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogCommonEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final TextView titleText;

  private DialogCommonEditBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView cancelButton, @NonNull TextView okButton,
      @NonNull EditText contentEditText, @NonNull TextView limitText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.contentEditText = contentEditText;
    this.limitText = limitText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogCommonEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent because attach is false; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_common_edit, parent, false);
    // When true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Order is btn_cancel, btn_ok, et_content, tv_limit, tv_title; each miss stores its id and
    // breaks, so with btn_ok absent the message names btn_ok and the last three are not searched.
    missingId: {
      TextView cancelButton = rootView.findViewById(R.id.btn_cancel);
      if (cancelButton == null) {
        id = R.id.btn_cancel;
        break missingId;
      }

      TextView okButton = rootView.findViewById(R.id.btn_ok);
      if (okButton == null) {
        id = R.id.btn_ok;
        break missingId;
      }

      EditText contentEditText = rootView.findViewById(R.id.et_content);
      if (contentEditText == null) {
        id = R.id.et_content;
        break missingId;
      }

      TextView limitText = rootView.findViewById(R.id.tv_limit);
      if (limitText == null) {
        id = R.id.tv_limit;
        break missingId;
      }

      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // fails with ClassCastException even when all five children are present.
      return new DialogCommonEditBinding((RelativeLayout) rootView, cancelButton, okButton,
          contentEditText, limitText, titleText);
    }
    // getResourceName yields the package:type/entry form of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
