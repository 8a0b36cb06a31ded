/*
 * Binds the item_home_single_anchor layout, a ConstraintLayout root, to three image views, two
 * text views and a container field. container is the root itself rather than a looked-up child.
 * inflate builds the tree and calls bind. bind resolves the child ids in order and throws an
 * exception naming the first one it cannot find.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemHomeSingleAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatarBig;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final AppCompatImageView ivTag;

  /**
   * container is the same object as rootView, so getRoot and container give the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvRoomName;

  private ItemHomeSingleAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatarBig, @NonNull AppCompatImageView ivGender,
      @NonNull AppCompatImageView ivTag, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvRoomName) {
    this.rootView = rootView;
    this.ivAvatarBig = ivAvatarBig;
    this.ivGender = ivGender;
    this.ivTag = ivTag;
    this.container = container;
    this.tvNickname = tvNickname;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSingleAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSingleAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params for the root, while attach false
    // leaves adding it to the addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_single_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSingleAnchorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks with id set to that lookup. If only tv_nickname is missing, the
    // three image lookups pass, container is set, and the message names tv_nickname.
    missingId: {
      id = R.id.iv_avatar_big;
      AppCompatImageView ivAvatarBig = rootView.findViewById(id);
      if (ivAvatarBig == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      AppCompatImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      AppCompatImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so container has no null check and does not change
      // id. If the root is not a ConstraintLayout, this throws ClassCastException before
      // tv_nickname is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      AppCompatTextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      // rootView and container are passed as the same object.
      return new ItemHomeSingleAnchorBinding((ConstraintLayout) rootView, ivAvatarBig, ivGender,
          ivTag, container, tvNickname, tvRoomName);
    }
    // getResourceName gives the id's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
