/*
 * Gives typed access to the fragment_network_error layout, whose RelativeLayout root holds an
 * error TextView and an ImageView. Both inflate overloads lead to bind, which finds the two
 * children and builds the binding, or throws naming the first id that is missing.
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

public final class FragmentNetworkErrorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to RelativeLayout, so the layout root
   * must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView inBigTopBoard;

  private FragmentNetworkErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorText, @NonNull ImageView inBigTopBoard) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.inBigTopBoard = inBigTopBoard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root, not parent, comes back for bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkErrorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.in_big_top_board;
      ImageView inBigTopBoard = rootView.findViewById(id);
      if (inBigTopBoard == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout, or this cast throws.
      return new FragmentNetworkErrorBinding((RelativeLayout) rootView, errorText, inBigTopBoard);
    }
    // For example, if in_big_top_board is missing, id still holds that id and the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
