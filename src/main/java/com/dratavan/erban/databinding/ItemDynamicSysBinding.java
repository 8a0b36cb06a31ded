/*
 * Binds the item_dynamic_sys layout, a ConstraintLayout root with three TextView children, to
 * final typed fields. inflate builds the tree and passes it to bind. bind looks up the children in
 * order and either constructs the binding or throws with the first missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemDynamicSysBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a ConstraintLayout for bind's cast to succeed.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvContentDynamicIsPass;

  @NonNull
  public final TextView tvNoticeLabel;

  @NonNull
  public final TextView tvTimeDynamicIsPass;

  private ItemDynamicSysBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvContentDynamicIsPass, @NonNull TextView tvNoticeLabel,
      @NonNull TextView tvTimeDynamicIsPass) {
    this.rootLayout = rootLayout;
    this.tvContentDynamicIsPass = tvContentDynamicIsPass;
    this.tvNoticeLabel = tvNoticeLabel;
    this.tvTimeDynamicIsPass = tvTimeDynamicIsPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDynamicSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment, if any, follows below.
    View root = inflater.inflate(R.layout.item_dynamic_sys, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicSysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicSysBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is tv_content_dynamic_is_pass, tv_notice_label, tv_time_dynamic_is_pass; if the
    // first two exist but the third does not, id is R.id.tv_time_dynamic_is_pass at the break.
    missingId: {
      id = R.id.tv_content_dynamic_is_pass;
      TextView tvContentDynamicIsPass = (TextView) rootView.findViewById(id);
      if (tvContentDynamicIsPass == null) {
        break missingId;
      }

      id = R.id.tv_notice_label;
      TextView tvNoticeLabel = (TextView) rootView.findViewById(id);
      if (tvNoticeLabel == null) {
        break missingId;
      }

      id = R.id.tv_time_dynamic_is_pass;
      TextView tvTimeDynamicIsPass = (TextView) rootView.findViewById(id);
      if (tvTimeDynamicIsPass == null) {
        break missingId;
      }

      // All three text views are non-null here.
      return new ItemDynamicSysBinding((ConstraintLayout) rootView, tvContentDynamicIsPass,
          tvNoticeLabel, tvTimeDynamicIsPass);
    }
    // Turns the id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
