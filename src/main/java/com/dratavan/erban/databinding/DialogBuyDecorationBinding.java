/*
 * Wraps the buy-decoration dialog, whose LinearLayout root holds an acknowledge text button and a
 * message text. Both inflate overloads build the tree and pass its root to bind, which looks up
 * the two children and returns a binding or throws naming the first absent one.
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

public final class DialogBuyDecorationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView knowButton;

  @NonNull
  public final TextView messageText;

  private DialogBuyDecorationBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView knowButton, @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.knowButton = knowButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogBuyDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, reaches bind; attaching, if asked, is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buy_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyDecorationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every break is preceded by an assignment to id, so id is always set when the throw below
    // runs; if tv_iknow is absent, tv_msg is never searched.
    missingId: {
      TextView knowButton = rootView.findViewById(R.id.tv_iknow);
      if (knowButton == null) {
        id = R.id.tv_iknow;
        break missingId;
      }

      TextView messageText = rootView.findViewById(R.id.tv_msg);
      if (messageText == null) {
        id = R.id.tv_msg;
        break missingId;
      }

      return new DialogBuyDecorationBinding((LinearLayout) rootView, knowButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
