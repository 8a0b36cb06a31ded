/*
 * Gives typed access to the children of item_room_rank_layout, a RelativeLayout row showing a rank
 * icon, a circular avatar, and text views for a label, room id, rank number, title and rank value.
 * Both inflate overloads end in bind, which locates the seven children by id in a fixed order and
 * wraps them together with the root. bind can also be called on a view inflated elsewhere. If any
 * child is missing, construction stops at that point and an exception names the id.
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
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemRoomRankLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView numberIcon;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView labelValue;

  @NonNull
  public final TextView roomId;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final TextView rankValue;

  private ItemRoomRankLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView numberIcon, @NonNull CircleImageView avatar,
      @NonNull TextView labelValue, @NonNull TextView roomId, @NonNull TextView rankNum,
      @NonNull TextView roomTitle, @NonNull TextView rankValue) {
    this.rootView = rootView;
    this.numberIcon = numberIcon;
    this.avatar = avatar;
    this.labelValue = labelValue;
    this.roomId = roomId;
    this.rankNum = rankNum;
    this.roomTitle = roomTitle;
    this.rankValue = rankValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout parameters
    // from the parent without adding it. The addView call then attaches the root only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_rank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomRankLayoutBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The id variable lives outside this labeled block so that a break leaves it holding the id
    // that failed. For example, if tv_room_rank_num is absent, the first four lookups succeeded
    // and the message names tv_room_rank_num, not any later id.
    missingId: {
      id = R.id.iv_number;
      ImageView numberIcon = rootView.findViewById(id);
      if (numberIcon == null) {
        break missingId;
      }

      id = R.id.iv_room_rank_avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_label_room_rank_value;
      TextView labelValue = rootView.findViewById(id);
      if (labelValue == null) {
        break missingId;
      }

      id = R.id.tv_room_rank_id;
      TextView roomId = rootView.findViewById(id);
      if (roomId == null) {
        break missingId;
      }

      id = R.id.tv_room_rank_num;
      TextView rankNum = rootView.findViewById(id);
      if (rankNum == null) {
        break missingId;
      }

      id = R.id.tv_room_rank_title;
      TextView roomTitle = rootView.findViewById(id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.tv_room_rank_value;
      TextView rankValue = rootView.findViewById(id);
      if (rankValue == null) {
        break missingId;
      }

      return new ItemRoomRankLayoutBinding((RelativeLayout) rootView, numberIcon, avatar,
          labelValue, roomId, rankNum, roomTitle, rankValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
