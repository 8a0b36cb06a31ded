/*
 * Binds the room_user_dialog_grid_button layout, a LinearLayout holding an icon and a label.
 * inflate builds the layout and passes its root to bind. bind finds iv_icon and then tv_text, and
 * it throws a NullPointerException naming the first id that is missing. Otherwise it returns an
 * instance whose getRoot is the LinearLayout.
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

public final class RoomUserDialogGridButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  private RoomUserDialogGridButtonBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivIcon, @NonNull TextView tvText) {
    this.rootLayout = rootLayout;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RoomUserDialogGridButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomUserDialogGridButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the button root; parent, if given,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.room_user_dialog_grid_button, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomUserDialogGridButtonBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the throw can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast runs only after both children are found, and it throws ClassCastException if the
      // root is not a LinearLayout.
      return new RoomUserDialogGridButtonBinding((LinearLayout) rootView, ivIcon, tvText);
    }
    // A missing label, for example, is reported in the form package:id/tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
