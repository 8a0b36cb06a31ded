/*
 * Binds layout_bill_date, a RelativeLayout root with two ImageViews and a TextView, for typed
 * access. inflate builds the tree and passes it to bind. bind resolves the children in order and
 * throws a NullPointerException naming the first missing id. getRoot returns the root that bind
 * received.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

/**
 * 账单的日期选择
 */
public final class LayoutBillDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTodaySelect;

  /**
   * Same object as the root view: bind fills it from the root cast rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView tvSelectorDate;

  private LayoutBillDateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTodaySelect,
      @NonNull RelativeLayout container, @NonNull TextView tvDate,
      @NonNull ImageView tvSelectorDate) {
    this.rootView = rootView;
    this.ivTodaySelect = ivTodaySelect;
    this.container = container;
    this.tvDate = tvDate;
    this.tvSelectorDate = tvSelectorDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's own root; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_bill_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_today_select;
      ImageView ivTodaySelect = rootView.findViewById(id);
      if (ivTodaySelect == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.iv_today_select; the cast throws
      // ClassCastException if the root is not a RelativeLayout, before tv_date is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_selector_date;
      ImageView tvSelectorDate = rootView.findViewById(id);
      if (tvSelectorDate == null) {
        break missingId;
      }

      return new LayoutBillDateBinding((RelativeLayout) rootView, ivTodaySelect, container, tvDate,
          tvSelectorDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
