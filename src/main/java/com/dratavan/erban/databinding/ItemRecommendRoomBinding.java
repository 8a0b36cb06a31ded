/*
 * Gives typed access to the five child views of the recommended room item, whose root is a
 * ConstraintLayout. inflate builds the layout and passes the root to bind. bind looks up each
 * child by ID in declaration order and constructs the binding only when all five are found;
 * otherwise it throws a NullPointerException that names the first missing ID.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.LivingIconView;

public final class ItemRecommendRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LivingIconView livLivingIcon;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvTitle;

  private ItemRecommendRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivTag,
      @NonNull LivingIconView livLivingIcon, @NonNull TextView tvOnlineNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivTag = ivTag;
    this.livLivingIcon = livLivingIcon;
    this.tvOnlineNum = tvOnlineNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater applies none of the root's XML layout attributes until a
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so the parent's layout params still
    // apply while attaching stays under the caller's attachToParent choice.
    View root = inflater.inflate(R.layout.item_recommend_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks to the throw below with id set to the view just searched. For
    // example, a layout without liv_living_icon stops there after iv_avatar and iv_tag were found,
    // and the message names liv_living_icon.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = (ImageView) rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.liv_living_icon;
      // If the view with this ID is some other class, bind fails with ClassCastException instead
      // of the missing-view error.
      LivingIconView livLivingIcon = (LivingIconView) rootView.findViewById(id);
      if (livLivingIcon == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = (TextView) rootView.findViewById(id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five children have been found.
      return new ItemRecommendRoomBinding((ConstraintLayout) rootView, ivAvatar, ivTag,
          livLivingIcon, tvOnlineNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
