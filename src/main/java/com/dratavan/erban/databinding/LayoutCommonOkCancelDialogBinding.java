/*
 * Binds the common OK/cancel dialog layout, a LinearLayout root with a message text and a title
 * text. inflate creates the tree and passes it to bind, which looks up message and then tv_title
 * and builds the binding once both exist.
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

public final class LayoutCommonOkCancelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvTitle;

  private LayoutCommonOkCancelDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.message = message;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonOkCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonOkCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_ok_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonOkCancelDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses the R class imported above, so the id matched is
      // com.dratavan.erban.R.id.message.
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // If message is absent the block is left before this point, so a layout missing both views
      // reports message.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast still throws ClassCastException if the layout's root
      // is not a LinearLayout.
      return new LayoutCommonOkCancelDialogBinding((LinearLayout) rootView, message, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
