/*
 * Binds the title, content, cancel and confirm text views of the protocol update dialog, whose
 * root is a FrameLayout. Callers either inflate through one of the inflate methods or pass an
 * existing root to bind. bind looks up the four views in order and throws on the first missing ID.
 * Because every lookup must succeed before the private constructor runs, each public field is
 * non-null for the life of the binding.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogProtocolUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private DialogProtocolUpdateBinding(@NonNull FrameLayout root, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogProtocolUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the FrameLayout itself rather than
    // the parent; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.dialog_protocol_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the break.
    int id;
    missingId: {
      // Lookups run in the order cancel, confirm, content, title, so if both tv_content and
      // tv_title are absent, only tv_content is named in the exception.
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

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogProtocolUpdateBinding((FrameLayout) rootView, cancelButton, confirmButton,
          contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
