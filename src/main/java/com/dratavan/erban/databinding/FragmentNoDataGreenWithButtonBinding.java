/*
 * Gives typed access to the fragment_no_data_green_with_button layout: a LinearLayout root with an
 * icon, a message text and a second TextView held as a button. Both inflate overloads lead to
 * bind, which checks the three children in a fixed order. bind builds the binding only when all
 * three are found; otherwise it throws naming the first missing id.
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

public final class FragmentNoDataGreenWithButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so the layout must have
   * a LinearLayout as its root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView, so the element under no_data_button must be a TextView or a subclass of
   * it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView noDataButton;

  @NonNull
  public final ImageView noDataIcon;

  @NonNull
  public final TextView noDataText;

  private FragmentNoDataGreenWithButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noDataButton, @NonNull ImageView noDataIcon,
      @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.noDataButton = noDataButton;
    this.noDataIcon = noDataIcon;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoDataGreenWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoDataGreenWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root, not parent. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_no_data_green_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoDataGreenWithButtonBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The button is checked first, so when several views are missing the error names
      // no_data_button.
      id = R.id.no_data_button;
      TextView noDataButton = rootView.findViewById(id);
      if (noDataButton == null) {
        break missingId;
      }

      id = R.id.no_data_icon;
      ImageView noDataIcon = rootView.findViewById(id);
      if (noDataIcon == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = rootView.findViewById(id);
      if (noDataText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all three children
      // were found.
      return new FragmentNoDataGreenWithButtonBinding((LinearLayout) rootView, noDataButton,
          noDataIcon, noDataText);
    }
    // Reached only through a break, with id left on the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
