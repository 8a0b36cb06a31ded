/*
 * View binding for frg_no_data_large_iv_transparent, a RelativeLayout holding an icon and a text.
 * bind finds both by id, in that order. It either wraps them with the root or throws a
 * NullPointerException naming the first one missing.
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

public final class FrgNoDataLargeIvTransparentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noDataIcon;

  @NonNull
  public final TextView noDataText;

  private FrgNoDataLargeIvTransparentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView noDataIcon, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.noDataIcon = noDataIcon;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgNoDataLargeIvTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgNoDataLargeIvTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a requested attach is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.frg_no_data_large_iv_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgNoDataLargeIvTransparentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id last looked up.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the error below name the exact view. If only
      // no_data_text were absent, id would hold R.id.no_data_text.
      id = R.id.no_data_icon;
      ImageView noDataIcon = rootView.findViewById(R.id.no_data_icon);
      if (noDataIcon == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = rootView.findViewById(R.id.no_data_text);
      if (noDataText == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a RelativeLayout throws ClassCastException instead of
      // the missing-view error.
      return new FrgNoDataLargeIvTransparentBinding((RelativeLayout) rootView, noDataIcon,
          noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
