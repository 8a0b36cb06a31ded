/*
 * View-binding holder for the dialog where a gift quantity is entered by hand, exposing the input
 * field and the ok text view. inflate builds the layout, attaches it on request and calls bind,
 * which requires both views and a LinearLayout root.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogManualQuantityGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView okButton;

  private DialogManualQuantityGiftBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputEdit, @NonNull TextView okButton) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManualQuantityGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManualQuantityGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_manual_quantity_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManualQuantityGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The input field is looked up first, then the ok view. If either id is absent, the break
      // leaves id on that view and the code below throws a NullPointerException naming it.
      id = R.id.et_input;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose top view is not a LinearLayout throws
      // ClassCastException.
      return new DialogManualQuantityGiftBinding((LinearLayout) rootView, inputEdit, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
