/*
 * Binds the home_guide_for_enter layout, a FrameLayout holding two ImageViews, to typed fields.
 * inflate creates the tree and hands its root to bind, which looks up both images by id and either
 * builds the binding or throws a NullPointerException naming the missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class HomeGuideForEnterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Found under id iv_app_icon; the field name drops the iv_ prefix, as enterText does for
   * iv_enter_text.
   */
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView enterText;

  /**
   * Private so that every instance comes from bind after both views were checked.
   */
  private HomeGuideForEnterBinding(@NonNull FrameLayout root, @NonNull ImageView appIcon,
      @NonNull ImageView enterText) {
    this.root = root;
    this.appIcon = appIcon;
    this.enterText = enterText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeGuideForEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGuideForEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterward, so bind gets the inflated root; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.home_guide_for_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGuideForEnterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // If both images are missing, only iv_app_icon is named, since the walk stops at the first
      // null.
      id = R.id.iv_app_icon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.iv_enter_text;
      ImageView enterText = rootView.findViewById(id);
      if (enterText == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a FrameLayout.
      return new HomeGuideForEnterBinding((FrameLayout) rootView, appIcon, enterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
