/*
 * Binds layout_msg_view_holder_lucky_money_receive, a FrameLayout root holding a single tips text,
 * to a typed field. Both inflate overloads end in bind. bind looks up tv_lucky_money_tips and
 * either builds the binding or throws NullPointerException with that id's resource name.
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

public final class LayoutMsgViewHolderLuckyMoneyReceiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLuckyMoneyTips;

  private LayoutMsgViewHolderLuckyMoneyReceiveBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvLuckyMoneyTips) {
    this.rootView = rootView;
    this.tvLuckyMoneyTips = tvLuckyMoneyTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgViewHolderLuckyMoneyReceiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root then gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgViewHolderLuckyMoneyReceiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout parameters; attaching goes through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_msg_view_holder_lucky_money_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgViewHolderLuckyMoneyReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_lucky_money_tips;
      TextView tvLuckyMoneyTips = rootView.findViewById(R.id.tv_lucky_money_tips);
      if (tvLuckyMoneyTips == null) {
        break missingId;
      }

      // With only one required view, tv_lucky_money_tips is the only id the error message can
      // name. A root that is not a FrameLayout fails this cast instead.
      return new LayoutMsgViewHolderLuckyMoneyReceiveBinding((FrameLayout) rootView,
          tvLuckyMoneyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
