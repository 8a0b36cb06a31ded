/*
 * Wraps the item_default_common_empty_view layout: a LinearLayout root with an icon from
 * no_data_icon and a text view from no_data_text. inflate builds the tree and passes its root to
 * bind. bind finds both children and returns them in public final fields, or throws naming
 * whichever id is missing first.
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

public final class ItemDefaultCommonEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ItemDefaultCommonEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull TextView text) {
    // All three references are stored unchanged, so they point into the same tree that getRoot
    // returns.
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultCommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultCommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item root is returned. The parent, if given, still decides
    // its layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_default_common_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultCommonEmptyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The icon is checked before the text. If both are absent, the exception names no_data_icon.
    missingId: {
      id = R.id.no_data_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed in is not a LinearLayout.
      return new ItemDefaultCommonEmptyViewBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
