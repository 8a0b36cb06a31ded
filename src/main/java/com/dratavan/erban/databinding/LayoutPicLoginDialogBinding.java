/*
 * Binds the picture login dialog: a RelativeLayout root with cancel and confirm TextViews, a
 * failure-message TextView, an EditText for input and a title TextView. Either inflate path ends
 * in bind, which resolves all five children by id and throws on the first one absent. A returned
 * binding therefore always has every field set.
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

public final class LayoutPicLoginDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView failMessage;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView title;

  /**
   * The five child views and the root are passed in the same order bind looks them up, from
   * btn_cancel to pic_login_title.
   */
  private LayoutPicLoginDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull TextView failMessage, @NonNull EditText input, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.failMessage = failMessage;
    this.input = input;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPicLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pic_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPicLoginDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run btn_cancel, btn_confirm, pic_login_fail_msg, pic_login_input, then
    // pic_login_title; for example, a layout lacking only the input field fails on the fourth
    // check and reports pic_login_input.
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.pic_login_fail_msg;
      TextView failMessage = rootView.findViewById(id);
      if (failMessage == null) {
        break missingId;
      }

      id = R.id.pic_login_input;
      // findViewById's generic return type means a view of the wrong type under this id fails with
      // ClassCastException at this assignment rather than returning null.
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.pic_login_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutPicLoginDialogBinding((RelativeLayout) rootView, cancelButton, confirmButton,
          failMessage, input, title);
    }
    // getResourceName converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
