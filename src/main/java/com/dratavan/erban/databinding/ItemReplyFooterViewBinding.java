/*
 * Wraps a reply footer item whose whole layout is a single TextView, so the binding holds only the
 * root and exposes no child fields.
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

public final class ItemReplyFooterViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemReplyFooterViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, so bind gets the TextView root itself.
    View root = inflater.inflate(R.layout.item_reply_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyFooterViewBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, bind only rejects a null view, using the message rootView, and
    // otherwise casts; a root that is not a TextView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemReplyFooterViewBinding((TextView) rootView);
  }
}
