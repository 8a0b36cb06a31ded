/*
 * Gives typed access to the fragment_no_data layout, a LinearLayout root holding an icon and a
 * text view for an empty state. Both inflate overloads lead to bind, which finds both children and
 * builds the binding, or throws naming the first id it could not find.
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

public final class FragmentNoDataBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so the layout root must
   * be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noDataIcon;

  @NonNull
  public final TextView noDataText;

  private FragmentNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView noDataIcon,
      @NonNull TextView noDataText) {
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
  public static FragmentNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that inflate returns the layout root for bind instead of parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoDataBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.no_data_icon;
      ImageView noDataIcon = rootView.findViewById(id);
      if (noDataIcon == null) {
        break missingId;
      }

      // This is checked after no_data_icon, so when both views are missing the error names the
      // icon.
      id = R.id.no_data_text;
      TextView noDataText = rootView.findViewById(id);
      if (noDataText == null) {
        break missingId;
      }

      // The cast throws if the root passed in is not a LinearLayout.
      return new FragmentNoDataBinding((LinearLayout) rootView, noDataIcon, noDataText);
    }
    // Reached only through a break; for example, a missing no_data_text leaves id on that
    // resource, and its name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
