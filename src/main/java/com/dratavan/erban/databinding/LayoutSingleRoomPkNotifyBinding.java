/*
 * Holds the views of the single-room PK notification layout under a ConstraintLayout root: two
 * CircleImageView avatars, a KO image and four text views. Inflation always goes through bind,
 * which finds the seven children by id in declaration order and fails on the first one that is
 * absent. The class only finds the views; it sets no text or images.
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

public final class LayoutSingleRoomPkNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatarLeft;

  @NonNull
  public final CircleImageView ivAvatarRight;

  @NonNull
  public final ImageView ivKo;

  @NonNull
  public final TextView tvGoRoom;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final TextView tvWinText;

  private LayoutSingleRoomPkNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatarLeft, @NonNull CircleImageView ivAvatarRight,
      @NonNull ImageView ivKo, @NonNull TextView tvGoRoom, @NonNull TextView tvTitleLeft,
      @NonNull TextView tvTitleRight, @NonNull TextView tvWinText) {
    this.rootView = rootView;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivKo = ivKo;
    this.tvGoRoom = tvGoRoom;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
    this.tvWinText = tvWinText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleRoomPkNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleRoomPkNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching is left to the
    // explicit addView so bind receives the inflated root itself. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_single_room_pk_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleRoomPkNotifyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the failing id. For example, a layout lacking iv_ko fails after both avatars were found,
    // and the four text views are never searched.
    missingId: {
      id = R.id.iv_avatar_left;
      // findViewById takes its type from the assignment, so a view with this id that is not a
      // CircleImageView throws ClassCastException instead of reaching the null check.
      CircleImageView ivAvatarLeft = rootView.findViewById(id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      CircleImageView ivAvatarRight = rootView.findViewById(id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_ko;
      ImageView ivKo = rootView.findViewById(id);
      if (ivKo == null) {
        break missingId;
      }

      id = R.id.tv_go_room;
      TextView tvGoRoom = rootView.findViewById(id);
      if (tvGoRoom == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = rootView.findViewById(id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = rootView.findViewById(id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_win_text;
      TextView tvWinText = rootView.findViewById(id);
      if (tvWinText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new LayoutSingleRoomPkNotifyBinding((ConstraintLayout) rootView, ivAvatarLeft,
          ivAvatarRight, ivKo, tvGoRoom, tvTitleLeft, tvTitleRight, tvWinText);
    }
    // getResourceName returns the full "package:id/entry" name, so the message identifies exactly
    // which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
