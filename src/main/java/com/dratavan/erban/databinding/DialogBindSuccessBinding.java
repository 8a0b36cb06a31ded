/*
 * Wraps the dialog_bind_success layout, whose LinearLayout root must contain a text view with the
 * id tv_dialog_close. inflate creates the tree and passes it to bind. bind returns the holder, or
 * throws a NullPointerException naming that id when it is absent.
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

public final class DialogBindSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvDialogClose;

  private DialogBindSuccessBinding(@NonNull LinearLayout root, @NonNull TextView tvDialogClose) {
    this.root = root;
    this.tvDialogClose = tvDialogClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; it is added only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_bind_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_dialog_close;
      TextView tvDialogClose = rootView.findViewById(id);
      if (tvDialogClose == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new DialogBindSuccessBinding((LinearLayout) rootView, tvDialogClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
