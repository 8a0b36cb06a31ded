/*
 * Wraps the bank selection dialog, whose FrameLayout root holds a single bank list. The inflate
 * overloads build the tree and pass its root to bind, which returns a binding or throws if the
 * list is absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogConfirmPaymentSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView bankListView;

  private DialogConfirmPaymentSelectBinding(@NonNull FrameLayout rootLayout,
      @NonNull RecyclerView bankListView) {
    this.rootLayout = rootLayout;
    this.bankListView = bankListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogConfirmPaymentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmPaymentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the layout root reaches bind; attaching is done by hand and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_confirm_payment_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmPaymentSelectBinding bind(@NonNull View rootView) {
    // With one required view no labeled block is needed: the check throws at once with the list's
    // resource name, and only after it passes is the root cast to FrameLayout.
    RecyclerView bankListView = rootView.findViewById(R.id.recycler_bank_list);
    if (bankListView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.recycler_bank_list)));
    }

    return new DialogConfirmPaymentSelectBinding((FrameLayout) rootView, bankListView);
  }
}
