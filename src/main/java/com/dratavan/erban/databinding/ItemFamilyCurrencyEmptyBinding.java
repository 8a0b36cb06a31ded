/*
 * Binds the item_family_currency_empty layout, a placeholder row that shows an icon and a text on
 * a LinearLayout root. inflate creates the views and delegates to bind. bind looks up no_data_icon
 * and then no_data_text, and it stops at the first one that is absent by throwing a
 * NullPointerException with that id's resource name.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemFamilyCurrencyEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noDataIcon;

  @NonNull
  public final TextView noDataText;

  private ItemFamilyCurrencyEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noDataIcon, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.noDataIcon = noDataIcon;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyCurrencyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached, and it has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyCurrencyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_currency_empty, parent, false);
    // addView appends the root as the last child of parent, keeping the layout params produced
    // during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyCurrencyEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_data_icon;
      // The generic findViewById casts the result to the declared type. A view of another class
      // under this id therefore fails with ClassCastException, not with the missing-view error.
      ImageView noDataIcon = rootView.findViewById(id);
      if (noDataIcon == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = rootView.findViewById(id);
      if (noDataText == null) {
        break missingId;
      }

      return new ItemFamilyCurrencyEmptyBinding((LinearLayout) rootView, noDataIcon, noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
