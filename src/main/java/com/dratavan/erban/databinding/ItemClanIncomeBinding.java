/*
 * Gives typed access to the clan income item layout, a FrameLayout root holding an avatar image, a
 * room stats row and nine text views. inflate creates the tree and hands it to bind. bind looks up
 * all eleven child views in a fixed order and builds the holder only when every one is present;
 * otherwise it throws, naming the first missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.RectRoundImageView;

public final class ItemClanIncomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RectRoundImageView ivHallAvatar;

  @NonNull
  public final LinearLayout llRoomStat;

  @NonNull
  public final TextView tvBagIncome;

  @NonNull
  public final TextView tvHallName;

  @NonNull
  public final TextView tvHallNumber;

  @NonNull
  public final TextView tvNewUserSendGiftNumber;

  @NonNull
  public final TextView tvNormalGiftIncome;

  @NonNull
  public final TextView tvRoomIncome;

  @NonNull
  public final TextView tvRoomOpenTime;

  @NonNull
  public final TextView tvRoomOpenTimeValue;

  @NonNull
  public final TextView tvSendGiftNumber;

  /**
   * Private, so holders come only from bind, after every view has been checked non-null.
   */
  private ItemClanIncomeBinding(@NonNull FrameLayout rootView,
      @NonNull RectRoundImageView ivHallAvatar, @NonNull LinearLayout llRoomStat,
      @NonNull TextView tvBagIncome, @NonNull TextView tvHallName, @NonNull TextView tvHallNumber,
      @NonNull TextView tvNewUserSendGiftNumber, @NonNull TextView tvNormalGiftIncome,
      @NonNull TextView tvRoomIncome, @NonNull TextView tvRoomOpenTime,
      @NonNull TextView tvRoomOpenTimeValue, @NonNull TextView tvSendGiftNumber) {
    this.rootView = rootView;
    this.ivHallAvatar = ivHallAvatar;
    this.llRoomStat = llRoomStat;
    this.tvBagIncome = tvBagIncome;
    this.tvHallName = tvHallName;
    this.tvHallNumber = tvHallNumber;
    this.tvNewUserSendGiftNumber = tvNewUserSendGiftNumber;
    this.tvNormalGiftIncome = tvNormalGiftIncome;
    this.tvRoomIncome = tvRoomIncome;
    this.tvRoomOpenTime = tvRoomOpenTime;
    this.tvRoomOpenTimeValue = tvRoomOpenTimeValue;
    this.tvSendGiftNumber = tvSendGiftNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClanIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClanIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than here, so during inflation the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_clan_income, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClanIncomeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path, and id still holds the id that
    // was searched last.
    missingId: {
      id = R.id.iv_hall_avatar;
      // findViewById is generic, so a view with this id but another type fails with a
      // ClassCastException at this assignment rather than reaching the null check.
      RectRoundImageView ivHallAvatar = rootView.findViewById(id);
      if (ivHallAvatar == null) {
        break missingId;
      }

      // Lookups search the whole subtree under the root, so these views need not be direct
      // children.
      id = R.id.ll_room_stat;
      LinearLayout llRoomStat = rootView.findViewById(id);
      if (llRoomStat == null) {
        break missingId;
      }

      id = R.id.tv_bag_income;
      TextView tvBagIncome = rootView.findViewById(id);
      if (tvBagIncome == null) {
        break missingId;
      }

      id = R.id.tv_hall_name;
      TextView tvHallName = rootView.findViewById(id);
      if (tvHallName == null) {
        break missingId;
      }

      id = R.id.tv_hall_number;
      TextView tvHallNumber = rootView.findViewById(id);
      if (tvHallNumber == null) {
        break missingId;
      }

      id = R.id.tv_new_user_send_gift_number;
      TextView tvNewUserSendGiftNumber = rootView.findViewById(id);
      if (tvNewUserSendGiftNumber == null) {
        break missingId;
      }

      id = R.id.tv_normal_gift_income;
      TextView tvNormalGiftIncome = rootView.findViewById(id);
      if (tvNormalGiftIncome == null) {
        break missingId;
      }

      id = R.id.tv_room_income;
      TextView tvRoomIncome = rootView.findViewById(id);
      if (tvRoomIncome == null) {
        break missingId;
      }

      id = R.id.tv_room_open_time;
      TextView tvRoomOpenTime = rootView.findViewById(id);
      if (tvRoomOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_room_open_time_value;
      TextView tvRoomOpenTimeValue = rootView.findViewById(id);
      if (tvRoomOpenTimeValue == null) {
        break missingId;
      }

      // Last required view; reaching the return below means all eleven lookups succeeded.
      id = R.id.tv_send_gift_number;
      TextView tvSendGiftNumber = rootView.findViewById(id);
      if (tvSendGiftNumber == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout fails with a ClassCastException if the layout's root
      // is another type.
      return new ItemClanIncomeBinding((FrameLayout) rootView, ivHallAvatar, llRoomStat,
          tvBagIncome, tvHallName, tvHallNumber, tvNewUserSendGiftNumber, tvNormalGiftIncome,
          tvRoomIncome, tvRoomOpenTime, tvRoomOpenTimeValue, tvSendGiftNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
