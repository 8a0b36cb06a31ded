/*
 * Holds typed views for the item_room_collection layout under a ConstraintLayout root. inflate
 * creates the tree and delegates to bind, which aliases the root as constraintLayout, then
 * resolves six children by id in order. The first lookup that returns null stops the sequence, and
 * its resource name goes into a NullPointerException. Because the root is reused, constraintLayout
 * and getRoot() return the same object, and the root must be a ConstraintLayout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.RectRoundImageView;

public final class ItemRoomCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout llRoomInfo;

  @NonNull
  public final RectRoundImageView rrivRoomImg;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomOnlineNum;

  private ItemRoomCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout llRoomInfo,
      @NonNull RectRoundImageView rrivRoomImg, @NonNull TextView tvPlay,
      @NonNull TextView tvRoomId, @NonNull TextView tvRoomName, @NonNull TextView tvRoomOnlineNum) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.llRoomInfo = llRoomInfo;
    this.rrivRoomImg = rrivRoomImg;
    this.tvPlay = tvPlay;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
    this.tvRoomOnlineNum = tvRoomOnlineNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params at this point, and the explicit addView that
    // follows needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomCollectionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // This cast runs before id is ever assigned, so a root that is not a ConstraintLayout fails
      // with ClassCastException and never reaches the missing-view message.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.ll_room_info;
      LinearLayout llRoomInfo = rootView.findViewById(id);
      if (llRoomInfo == null) {
        break missingId;
      }

      id = R.id.rriv_room_img;
      RectRoundImageView rrivRoomImg = rootView.findViewById(id);
      if (rrivRoomImg == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      TextView tvRoomId = rootView.findViewById(id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_online_num;
      TextView tvRoomOnlineNum = rootView.findViewById(id);
      if (tvRoomOnlineNum == null) {
        break missingId;
      }

      // If any of the six lookups fails, the break skips this construction.
      return new ItemRoomCollectionBinding((ConstraintLayout) rootView, constraintLayout,
          llRoomInfo, rrivRoomImg, tvPlay, tvRoomId, tvRoomName, tvRoomOnlineNum);
    }
    // id was last set by the failed lookup, e.g. tv_room_online_num gives a name ending in
    // id/tv_room_online_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
