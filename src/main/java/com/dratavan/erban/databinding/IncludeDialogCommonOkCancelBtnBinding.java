/*
 * Binds the include_dialog_common_ok_cancel_btn layout, a LinearLayout holding a cancel and an OK
 * text view. inflate builds the tree and calls bind, which looks up btn_cancel and then btn_ok; if
 * either is absent it throws a NullPointerException with that id's resource name, otherwise it
 * returns a binding whose fields are all non-null.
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

public final class IncludeDialogCommonOkCancelBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  private IncludeDialogCommonOkCancelBtnBinding(@NonNull LinearLayout root,
      @NonNull TextView btnCancel, @NonNull TextView btnOk) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeDialogCommonOkCancelBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogCommonOkCancelBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives this layout's root, then adds it to parent only
    // on request; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.include_dialog_common_ok_cancel_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogCommonOkCancelBtnBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Cancel is checked first, so when both buttons are missing the error names btn_cancel.
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, or ClassCastException is
      // thrown.
      return new IncludeDialogCommonOkCancelBtnBinding((LinearLayout) rootView, btnCancel, btnOk);
    }
    // Converts the failed id into its package:id/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
