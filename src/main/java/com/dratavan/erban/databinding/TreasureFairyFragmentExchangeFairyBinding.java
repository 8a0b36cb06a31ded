/*
 * Binds the treasure_fairy_fragment_exchange_fairy layout to fifteen final fields: under a
 * ConstraintLayout root it holds an AnimView, an exchange TextView, a ConstraintLayout Group, four
 * ImageViews, seven further TextViews and a plain View. inflate produces the tree and passes it to
 * bind. bind resolves every id in turn and builds the binding through the private constructor only
 * when none is missing. The fields are fixed once set, so a binding stays tied to the one tree it
 * was built from.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.tencent.qgame.animplayer.AnimView;

public final class TreasureFairyFragmentExchangeFairyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimView animView;

  @NonNull
  public final TextView btnExchange;

  /**
   * Group is a ConstraintLayout helper that applies its visibility and elevation to the views it
   * references, so changing it affects those views together.
   */
  @NonNull
  public final Group groupNum;

  @NonNull
  public final ImageView ivFairyLevel;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  /**
   * tvElfNum1 to tvElfNum5 are five separate views bound from tv_elf_num1 through tv_elf_num5.
   * There is no array, so code that walks them must name each field.
   */
  @NonNull
  public final TextView tvElfNum1;

  @NonNull
  public final TextView tvElfNum2;

  @NonNull
  public final TextView tvElfNum3;

  @NonNull
  public final TextView tvElfNum4;

  @NonNull
  public final TextView tvElfNum5;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  /**
   * This field is typed only as View, so only base View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View viewCompoundTemp;

  /**
   * The constructor is private and bind is its only caller. bind passes each view only after
   * checking that it is non-null, which backs the NonNull annotations.
   */
  private TreasureFairyFragmentExchangeFairyBinding(@NonNull ConstraintLayout rootView, @NonNull AnimView animView, @NonNull TextView btnExchange, @NonNull Group groupNum, @NonNull ImageView ivFairyLevel, @NonNull ImageView ivGift, @NonNull ImageView ivNext, @NonNull ImageView ivPrevious, @NonNull TextView tvElfNum1, @NonNull TextView tvElfNum2, @NonNull TextView tvElfNum3, @NonNull TextView tvElfNum4, @NonNull TextView tvElfNum5, @NonNull TextView tvGiftName, @NonNull TextView tvGiftPrice, @NonNull View viewCompoundTemp) {
    this.rootView = rootView;
    this.animView = animView;
    this.btnExchange = btnExchange;
    this.groupNum = groupNum;
    this.ivFairyLevel = ivFairyLevel;
    this.ivGift = ivGift;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.tvElfNum1 = tvElfNum1;
    this.tvElfNum2 = tvElfNum2;
    this.tvElfNum3 = tvElfNum3;
    this.tvElfNum4 = tvElfNum4;
    this.tvElfNum5 = tvElfNum5;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.viewCompoundTemp = viewCompoundTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureFairyFragmentExchangeFairyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureFairyFragmentExchangeFairyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned root is always this
    // layout's ConstraintLayout rather than parent.
    View root = inflater.inflate(R.layout.treasure_fairy_fragment_exchange_fairy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureFairyFragmentExchangeFairyBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups run in field order, and the first null breaks out with id still set to
    // that view's id. For example, with anim_view present but btn_exchange absent, the message
    // names btn_exchange and the remaining thirteen lookups are skipped.
    missingId: {
      id = R.id.anim_view;
      AnimView animView = rootView.findViewById(id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.btn_exchange;
      TextView btnExchange = rootView.findViewById(id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.group_num;
      Group groupNum = rootView.findViewById(id);
      if (groupNum == null) {
        break missingId;
      }

      id = R.id.iv_fairy_level;
      ImageView ivFairyLevel = rootView.findViewById(id);
      if (ivFairyLevel == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.tv_elf_num1;
      TextView tvElfNum1 = rootView.findViewById(id);
      if (tvElfNum1 == null) {
        break missingId;
      }

      id = R.id.tv_elf_num2;
      TextView tvElfNum2 = rootView.findViewById(id);
      if (tvElfNum2 == null) {
        break missingId;
      }

      id = R.id.tv_elf_num3;
      TextView tvElfNum3 = rootView.findViewById(id);
      if (tvElfNum3 == null) {
        break missingId;
      }

      id = R.id.tv_elf_num4;
      TextView tvElfNum4 = rootView.findViewById(id);
      if (tvElfNum4 == null) {
        break missingId;
      }

      id = R.id.tv_elf_num5;
      TextView tvElfNum5 = rootView.findViewById(id);
      if (tvElfNum5 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = rootView.findViewById(id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.view_compound_temp;
      View viewCompoundTemp = rootView.findViewById(id);
      if (viewCompoundTemp == null) {
        break missingId;
      }

      // The root cast is the last step, made only after every lookup has passed.
      return new TreasureFairyFragmentExchangeFairyBinding((ConstraintLayout) rootView, animView, btnExchange, groupNum, ivFairyLevel, ivGift, ivNext, ivPrevious, tvElfNum1, tvElfNum2, tvElfNum3, tvElfNum4, tvElfNum5, tvGiftName, tvGiftPrice, viewCompoundTemp);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
