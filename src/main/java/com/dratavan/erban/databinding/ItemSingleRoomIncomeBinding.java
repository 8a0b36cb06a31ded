/*
 * Binds item_single_room_income, a FrameLayout row with a circular avatar and text views for
 * author income, hall number, room income, user id and user name. Callers inflate it with either
 * inflate overload, or pass an existing root to bind. bind looks up the six children by id and
 * stores them in public final fields. If one is missing, bind throws an exception naming that id
 * instead of returning a partly filled binding.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemSingleRoomIncomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView authorIncome;

  @NonNull
  public final TextView hallNumber;

  @NonNull
  public final TextView roomIncome;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  private ItemSingleRoomIncomeBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView authorIncome,
      @NonNull TextView hallNumber, @NonNull TextView roomIncome, @NonNull TextView userId,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.authorIncome = authorIncome;
    this.hallNumber = hallNumber;
    this.roomIncome = roomIncome;
    this.userId = userId;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleRoomIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleRoomIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Whether the row is added to
    // it is decided by the addView below, which throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_single_room_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleRoomIncomeBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is declared before the labeled block so that, after a break, it still holds the last id
    // tried. If tv_hall_number were absent, the avatar and author income lookups would have passed
    // and the message would name tv_hall_number.
    missingId: {
      id = R.id.iv_hall_avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_author_income;
      TextView authorIncome = rootView.findViewById(id);
      if (authorIncome == null) {
        break missingId;
      }

      id = R.id.tv_hall_number;
      TextView hallNumber = rootView.findViewById(id);
      if (hallNumber == null) {
        break missingId;
      }

      id = R.id.tv_room_income;
      TextView roomIncome = rootView.findViewById(id);
      if (roomIncome == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new ItemSingleRoomIncomeBinding((FrameLayout) rootView, avatar, authorIncome,
          hallNumber, roomIncome, userId, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
