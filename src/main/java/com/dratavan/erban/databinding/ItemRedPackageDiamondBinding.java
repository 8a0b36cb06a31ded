/*
 * Binds the views of a red package diamond item under a ConstraintLayout root: an avatar, a
 * nickname, a time, a diamond count and a RecyclerView for gifts. inflate creates the layout and
 * defers to bind. bind finds each child by ID and builds the binding only when all five exist;
 * otherwise it throws a NullPointerException that names the missing ID.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemRedPackageDiamondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Only the RecyclerView itself is bound here; this binding sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final TextView tvDiamondNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  private ItemRedPackageDiamondBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RecyclerView rvGift,
      @NonNull TextView tvDiamondNum, @NonNull TextView tvNickname, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rvGift = rvGift;
    this.tvDiamondNum = tvDiamondNum;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackageDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackageDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params without attaching, so bind receives the item root.
    View root = inflater.inflate(R.layout.item_red_package_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackageDiamondBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in this order: iv_avatar, rv_gift, tv_diamond_num, tv_nickname, tv_time. The
    // first null leaves id pointing at that view; for example, a missing tv_nickname gives an
    // error naming it after three successful lookups.
    missingId: {
      id = R.id.iv_avatar;
      // A plain ImageView with this ID would throw ClassCastException, because the cast requires
      // CircleImageView.
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView rvGift = (RecyclerView) rootView.findViewById(id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.tv_diamond_num;
      TextView tvDiamondNum = (TextView) rootView.findViewById(id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast last, after every child has been found.
      return new ItemRedPackageDiamondBinding((ConstraintLayout) rootView, ivAvatar, rvGift,
          tvDiamondNum, tvNickname, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
