/*
 * Binds the recall_dialog layout, a RelativeLayout root with an input field, a close image, a
 * container and two text views. Both inflate overloads reach bind, which fetches the five children
 * by id in sequence. It either returns the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class RecallDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView giftButton;

  @NonNull
  public final TextView recallName;

  /**
   * Field names differ from the layout ids: input holds et_recall_input and giftButton holds
   * tv_get_recall_gift, so search by id when tracing a field to the layout.
   */
  private RecallDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText input,
      @NonNull ImageView closeButton, @NonNull LinearLayout container,
      @NonNull TextView giftButton, @NonNull TextView recallName) {
    this.rootView = rootView;
    this.input = input;
    this.closeButton = closeButton;
    this.container = container;
    this.giftButton = giftButton;
    this.recallName = recallName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the inflated root is what bind receives. Attaching is
    // a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.recall_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.et_recall_input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_recall_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_recall_container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_get_recall_gift;
      TextView giftButton = rootView.findViewById(id);
      if (giftButton == null) {
        break missingId;
      }

      id = R.id.tv_recall_name;
      TextView recallName = rootView.findViewById(id);
      if (recallName == null) {
        break missingId;
      }

      return new RecallDialogBinding((RelativeLayout) rootView, input, closeButton, container,
          giftButton, recallName);
    }
    // Reached only through a break, so id still holds the failing lookup. getResourceName turns it
    // into a package:type/entry string, for example one ending in id/et_recall_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
