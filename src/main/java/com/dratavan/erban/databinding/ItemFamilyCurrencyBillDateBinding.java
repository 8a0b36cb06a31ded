/*
 * Binds the item_family_currency_bill_date layout: a LinearLayout root with a date text view and a
 * summary text view. The inflate overloads build the tree and delegate to bind. bind checks
 * tv_date first and then tv_summary, so when both are missing, the exception names only tv_date.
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

public final class ItemFamilyCurrencyBillDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView summary;

  /**
   * Only bind calls this constructor, so every instance holds views that have already been checked
   * as non-null.
   */
  private ItemFamilyCurrencyBillDateBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView summary) {
    this.rootView = rootView;
    this.date = date;
    this.summary = summary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyCurrencyBillDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyCurrencyBillDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to size the root's layout params; whether the root is added to
    // parent is decided by the flag below.
    View root = inflater.inflate(R.layout.item_family_currency_bill_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyCurrencyBillDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      // findViewById searches rootView and all of its descendants, so the summary view can sit at
      // any depth in the layout.
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed. A missing child is therefore reported
      // before a wrong root type would be.
      return new ItemFamilyCurrencyBillDateBinding((LinearLayout) rootView, date, summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
