/*
 * Binds the charge_success_dialog layout, a LinearLayout root with one required close text view.
 * bind looks up tv_dialog_close and throws with its resource name if it is absent; otherwise it
 * wraps the root and that view.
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

public final class ChargeSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogClose;

  private ChargeSuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogClose) {
    this.rootView = rootView;
    this.tvDialogClose = tvDialogClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is done by addView, which
    // requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.charge_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be tv_dialog_close when the block is left by break.
    missingId: {
      id = R.id.tv_dialog_close;
      TextView tvDialogClose = rootView.findViewById(id);
      if (tvDialogClose == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new ChargeSuccessDialogBinding((LinearLayout) rootView, tvDialogClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
