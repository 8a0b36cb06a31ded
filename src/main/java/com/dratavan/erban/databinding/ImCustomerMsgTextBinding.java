/*
 * Binds the im_customer_msg_text layout, whose whole tree is one TextView. bind does no child
 * lookup: it casts the given root to TextView and uses it both as the root and as the text field.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ImCustomerMsgTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ImCustomerMsgTextBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImCustomerMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImCustomerMsgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_customer_msg_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImCustomerMsgTextBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is the parameter name, before
    // the cast would fail less clearly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The text field and the root are the same object, so changing text's properties changes the
    // root view.
    TextView text = (TextView) rootView;

    return new ImCustomerMsgTextBinding((TextView) rootView, text);
  }
}
