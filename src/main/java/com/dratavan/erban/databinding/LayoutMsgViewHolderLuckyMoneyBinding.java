/*
 * Binds layout_msg_view_holder_lucky_money to typed fields: a center view, a greeting text and a
 * container that is the RelativeLayout root itself. inflate produces the root and hands it to
 * bind. bind checks center_view and then tv_lucky_money_greeting in that order, and throws
 * NullPointerException naming the first one that is absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutMsgViewHolderLuckyMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so a view of any type with the center_view id satisfies the lookup.
   */
  @NonNull
  public final View centerView;

  /**
   * Refers to the root, so container and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvLuckyMoneyGreeting;

  private LayoutMsgViewHolderLuckyMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull View centerView, @NonNull RelativeLayout container,
      @NonNull TextView tvLuckyMoneyGreeting) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.container = container;
    this.tvLuckyMoneyGreeting = tvLuckyMoneyGreeting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgViewHolderLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgViewHolderLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only gives layout parameters; addView then attaches it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_msg_view_holder_lucky_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgViewHolderLuckyMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.center_view;
      View centerView = rootView.findViewById(R.id.center_view);
      if (centerView == null) {
        break missingId;
      }

      // Taken from the root without a lookup. If the root were another type, this cast would throw
      // ClassCastException, not NullPointerException.
      RelativeLayout container = (RelativeLayout) rootView;

      // Reached only after center_view was found, so a missing greeting reports
      // tv_lucky_money_greeting.
      id = R.id.tv_lucky_money_greeting;
      TextView tvLuckyMoneyGreeting = rootView.findViewById(R.id.tv_lucky_money_greeting);
      if (tvLuckyMoneyGreeting == null) {
        break missingId;
      }

      return new LayoutMsgViewHolderLuckyMoneyBinding((RelativeLayout) rootView, centerView,
          container, tvLuckyMoneyGreeting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
