/*
 * Binds the layout_edit_eyes layout, a FrameLayout holding a Material TextInputEditText, an eyes
 * FrameLayout with an ImageView, and a title hint label. inflate creates the tree detached and
 * hands it to bind, which resolves the four children in order and throws naming the first one
 * absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dratavan.erban.R;

public final class LayoutEditEyesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the Material TextInputEditText, so a view of another class under R.id.edit fails the
   * cast in bind with ClassCastException.
   */
  @NonNull
  public final TextInputEditText edit;

  @NonNull
  public final FrameLayout flEyes;

  @NonNull
  public final ImageView ivEyes;

  @NonNull
  public final TextView tvTitleHint;

  private LayoutEditEyesBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText edit,
      @NonNull FrameLayout flEyes, @NonNull ImageView ivEyes, @NonNull TextView tvTitleHint) {
    this.rootView = rootView;
    this.edit = edit;
    this.flEyes = flEyes;
    this.ivEyes = ivEyes;
    this.tvTitleHint = tvTitleHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditEyesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditEyesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_edit_eyes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditEyesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID of the current lookup is stored before each search so that, after a break, the
      // exception names that view; for example, a layout missing iv_eyes fails only after edit and
      // fl_eyes are found.
      id = R.id.edit;
      TextInputEditText edit = (TextInputEditText) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.fl_eyes;
      FrameLayout flEyes = (FrameLayout) rootView.findViewById(id);
      if (flEyes == null) {
        break missingId;
      }

      id = R.id.iv_eyes;
      ImageView ivEyes = (ImageView) rootView.findViewById(id);
      if (ivEyes == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      TextView tvTitleHint = (TextView) rootView.findViewById(id);
      if (tvTitleHint == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a FrameLayout passes every child check
      // and then throws ClassCastException.
      return new LayoutEditEyesBinding((FrameLayout) rootView, edit, flEyes, ivEyes, tvTitleHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
