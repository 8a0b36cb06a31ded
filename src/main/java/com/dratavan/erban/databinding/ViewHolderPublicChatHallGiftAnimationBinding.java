/*
 * Provides typed access to the gift picture, gift count and gift title views of the
 * view_holder_public_chat_hall_gift_animation layout, whose root is a RelativeLayout. inflate
 * turns the layout into views and calls bind on the root. bind looks up the three children by ID
 * in order and returns an instance only when all are present. On the first miss it throws a
 * NullPointerException naming that ID.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ViewHolderPublicChatHallGiftAnimationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGiftPic;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvGiftTitle;

  private ViewHolderPublicChatHallGiftAnimationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGiftPic, @NonNull TextView tvGiftNum, @NonNull TextView tvGiftTitle) {
    this.rootView = rootView;
    this.ivGiftPic = ivGiftPic;
    this.tvGiftNum = tvGiftNum;
    this.tvGiftTitle = tvGiftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPublicChatHallGiftAnimationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached and lacks parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPublicChatHallGiftAnimationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. Attaching is done by addView afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_public_chat_hall_gift_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPublicChatHallGiftAnimationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookup order is iv_gift_pic, tv_gift_num, tv_gift_title. If tv_gift_num is absent, the
    // second check breaks and id is R.id.tv_gift_num, whether or not tv_gift_title exists.
    missingId: {
      id = R.id.iv_gift_pic;
      ImageView ivGiftPic = rootView.findViewById(id);
      if (ivGiftPic == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      TextView tvGiftTitle = rootView.findViewById(id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; a different root type makes this cast throw
      // ClassCastException.
      return new ViewHolderPublicChatHallGiftAnimationBinding((RelativeLayout) rootView, ivGiftPic,
          tvGiftNum, tvGiftTitle);
    }
    // Reached only by break, with id pointing at the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
