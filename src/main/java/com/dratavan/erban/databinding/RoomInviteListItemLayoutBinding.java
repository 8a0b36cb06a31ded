/*
 * Binds the room_invite_list_item_layout row: a RelativeLayout root with a circular avatar, a sex
 * image, a member name text and a divider reached through view_line. bind looks the children up by
 * id in order and wraps the divider view in its own LayoutCommonDividerBinding via that class's
 * bind. If a child is absent, it throws naming the first missing id.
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

public final class RoomInviteListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView memberName;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view, built from the view
   * with id view_line.
   */
  @NonNull
  public final LayoutCommonDividerBinding divider;

  private RoomInviteListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView sex, @NonNull TextView memberName,
      @NonNull LayoutCommonDividerBinding divider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.sex = sex;
    this.memberName = memberName;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomInviteListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInviteListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated row as the returned view. When attachToParent is true, the
    // row is added afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.room_invite_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInviteListItemLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      // The divider is found by the id view_line, not by a divider id, and only its presence is
      // checked here before it is passed on.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates from here, before the outer binding is
      // created.
      LayoutCommonDividerBinding binding_divider = LayoutCommonDividerBinding.bind(viewLine);

      return new RoomInviteListItemLayoutBinding((RelativeLayout) rootView, avatar, sex, memberName,
          binding_divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
