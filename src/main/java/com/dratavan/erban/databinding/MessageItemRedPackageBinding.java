/*
 * Wraps the inflated message_item_red_package layout, a ConstraintLayout root holding an image
 * view, a plain View named line and three text views. Either inflate overload ends in bind, which
 * looks up the five children by ID in field order and throws a NullPointerException naming the
 * first one absent, so a returned binding never holds a null field.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class MessageItemRedPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRed;

  /**
   * Held as a plain View; callers that need a subtype must cast it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTip;

  private MessageItemRedPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRed, @NonNull View line, @NonNull TextView tvAll,
      @NonNull TextView tvNickname, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivRed = ivRed;
    this.line = line;
    this.tvAll = tvAll;
    this.tvNickname = tvNickname;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout params; the root is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.message_item_red_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemRedPackageBinding bind(@NonNull View rootView) {
    // Keeps the ID of each lookup so a missing required view can be named in the exception.
    int id;
    // Five lookups run in the order iv_red, line, tv_all, tv_nickname, tv_tip; if tv_all and
    // tv_tip were both absent, only tv_all would be named.
    missingId: {
      id = R.id.iv_red;
      ImageView ivRed = rootView.findViewById(id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all five are present; the cast needs a ConstraintLayout root.
      return new MessageItemRedPackageBinding((ConstraintLayout) rootView, ivRed, line, tvAll,
          tvNickname, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
