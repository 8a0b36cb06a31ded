/*
 * Gives typed access to the tips TextView of layout_bills_bottom under its RelativeLayout root.
 * inflate builds the tree and calls bind, which finds tv_bills_bottom_tips or throws a
 * NullPointerException carrying that id's resource name.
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

/**
 * 账单底部提示
 */
public final class LayoutBillsBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBillsBottomTips;

  private LayoutBillsBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBillsBottomTips) {
    this.rootView = rootView;
    this.tvBillsBottomTips = tvBillsBottomTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself, with parent only lending layout params; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_bills_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillsBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, the only id the error can name is tv_bills_bottom_tips; the root must
    // be a RelativeLayout for the cast below.
    missingId: {
      id = R.id.tv_bills_bottom_tips;
      TextView tvBillsBottomTips = rootView.findViewById(id);
      if (tvBillsBottomTips == null) {
        break missingId;
      }

      return new LayoutBillsBottomBinding((RelativeLayout) rootView, tvBillsBottomTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
