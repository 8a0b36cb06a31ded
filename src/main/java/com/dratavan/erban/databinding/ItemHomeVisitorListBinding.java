/*
 * Holds typed references to the views of a list row whose root is a ConstraintLayout: an avatar,
 * two image views and three text views, plus the root exposed a second time as a content view.
 * inflate turns the layout resource into a tree, and bind resolves each child by id, throwing if
 * one is absent.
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
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemHomeVisitorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivMsg;

  /**
   * Same object as the private rootView; bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  private ItemHomeVisitorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivGender, @NonNull ImageView ivMsg,
      @NonNull ConstraintLayout llContent, @NonNull TextView tvId, @NonNull TextView tvNickname,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.ivMsg = ivMsg;
    this.llContent = llContent;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; when attaching is requested, addView
    // below does it.
    View root = inflater.inflate(R.layout.item_home_visitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVisitorListBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null jumps past the return to the throw, with id left at that
    // lookup's value.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      // The root layout itself is also exposed as a content view.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      // By this point the root has already been cast to ConstraintLayout. A root of another type
      // fails with ClassCastException after the three image lookups succeed and before any text
      // view is looked up.
      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemHomeVisitorListBinding((ConstraintLayout) rootView, ivAvatar, ivGender, ivMsg,
          llContent, tvId, tvNickname, tvTime);
    }
    // Example: with tv_nickname absent, tv_id is found, id stays at R.id.tv_nickname, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
