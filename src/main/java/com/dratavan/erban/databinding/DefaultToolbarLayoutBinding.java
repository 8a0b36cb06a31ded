/*
 * Wraps the default_toolbar_layout tree, whose root is an AppCompat Toolbar, and exposes its
 * center title and right-hand text views. inflate builds the tree and passes it to bind. bind
 * requires both text views to be present and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DefaultToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar root;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvRightText;

  private DefaultToolbarLayoutBinding(@NonNull Toolbar root, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvRightText) {
    this.root = root;
    this.tvCenterTitle = tvCenterTitle;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }

  @NonNull
  public static DefaultToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form attaches to nothing, so the Toolbar must be added to a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately, so bind always
    // receives the Toolbar.
    View root = inflater.inflate(R.layout.default_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // tv_center_title is checked before tv_right_text, so when both are absent the error names the
    // center title.
    missingId: {
      id = R.id.tv_center_title;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = rootView.findViewById(id);
      if (tvRightText == null) {
        break missingId;
      }

      // getRoot returns the Toolbar itself. The cast throws ClassCastException if the layout root
      // is any other view type.
      return new DefaultToolbarLayoutBinding((Toolbar) rootView, tvCenterTitle, tvRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
