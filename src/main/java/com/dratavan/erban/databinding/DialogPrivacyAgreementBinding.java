/*
 * Binds the cancel, confirm and description text views of the privacy agreement dialog to typed
 * fields on a LinearLayout root. Both inflate methods end in bind. bind resolves the three views
 * in order and throws a NullPointerException naming the first ID it cannot find, so every field of
 * a built binding is non-null.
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

public final class DialogPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView descText;

  private DialogPrivacyAgreementBinding(@NonNull LinearLayout root, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull TextView descText) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.descText = descText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root even when a
    // parent is given; attaching happens only through addView.
    View root = inflater.inflate(R.layout.dialog_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the break.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // This ID is taken from the com.xuanyi.accompany R class rather than com.dratavan.erban.R, so
      // it must exist in that package's resources for the lookup to compile and match.
      id = com.xuanyi.accompany.R.id.tv_desc;
      // If this lookup fails, id still holds the other package's ID, so getResourceName below
      // reports a name from that package.
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogPrivacyAgreementBinding((LinearLayout) rootView, cancelButton,
          confirmButton, descText);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
