/*
 * Binds a dialog layout holding nineteen views under a ConstraintLayout root. These are an
 * AnimView, six TextViews with btn prefixes, avatar, close, previous and next images, a background
 * ImageView, and labels for a description, a nickname, three ball counts and two costs. inflate
 * produces the root view, and bind resolves every view by id in one fixed order, returning a
 * binding only when all nineteen exist. A single int id is reused across lookups so a failed
 * search can be reported by resource name.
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
import com.tencent.qgame.animplayer.AnimView;

public final class TreasureFairyDialogForestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimView animView;

  /**
   * The btn-prefixed views are TextViews, not Buttons, so any click listener is set on a plain
   * TextView.
   */
  @NonNull
  public final TextView btnExchange;

  @NonNull
  public final TextView btnMyFairy;

  @NonNull
  public final TextView btnPlayOne;

  @NonNull
  public final TextView btnPlayTen;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final TextView btnTest;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  /**
   * layoutBg is an ImageView despite its prefix.
   */
  @NonNull
  public final ImageView layoutBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHighBallNum;

  @NonNull
  public final TextView tvLowBallNum;

  @NonNull
  public final TextView tvMiddleBallNum;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvOneCost;

  @NonNull
  public final TextView tvTenCost;

  /**
   * Takes the root plus nineteen views in the same order bind finds them. Adjacent TextView
   * parameters share a type, so a swapped pair compiles and binds the wrong label.
   */
  private TreasureFairyDialogForestBinding(@NonNull ConstraintLayout rootView, @NonNull AnimView animView, @NonNull TextView btnExchange, @NonNull TextView btnMyFairy, @NonNull TextView btnPlayOne, @NonNull TextView btnPlayTen, @NonNull TextView btnRecord, @NonNull TextView btnTest, @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivNext, @NonNull ImageView ivPrevious, @NonNull ImageView layoutBg, @NonNull TextView tvDesc, @NonNull TextView tvHighBallNum, @NonNull TextView tvLowBallNum, @NonNull TextView tvMiddleBallNum, @NonNull TextView tvNick, @NonNull TextView tvOneCost, @NonNull TextView tvTenCost) {
    this.rootView = rootView;
    this.animView = animView;
    this.btnExchange = btnExchange;
    this.btnMyFairy = btnMyFairy;
    this.btnPlayOne = btnPlayOne;
    this.btnPlayTen = btnPlayTen;
    this.btnRecord = btnRecord;
    this.btnTest = btnTest;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.layoutBg = layoutBg;
    this.tvDesc = tvDesc;
    this.tvHighBallNum = tvHighBallNum;
    this.tvLowBallNum = tvLowBallNum;
    this.tvMiddleBallNum = tvMiddleBallNum;
    this.tvNick = tvNick;
    this.tvOneCost = tvOneCost;
    this.tvTenCost = tvTenCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureFairyDialogForestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root has no layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureFairyDialogForestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below by addView, which is
    // why a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.treasure_fairy_dialog_forest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureFairyDialogForestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks out of this block, skipping the
    // constructor. For example, if every view through tv_middle_ball_num is found but tv_nick is
    // not, id still equals R.id.tv_nick at the break. The exception then names that resource, and
    // the sixteen views found before it are discarded.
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

      id = R.id.btn_my_fairy;
      TextView btnMyFairy = rootView.findViewById(id);
      if (btnMyFairy == null) {
        break missingId;
      }

      id = R.id.btn_play_one;
      TextView btnPlayOne = rootView.findViewById(id);
      if (btnPlayOne == null) {
        break missingId;
      }

      id = R.id.btn_play_ten;
      TextView btnPlayTen = rootView.findViewById(id);
      if (btnPlayTen == null) {
        break missingId;
      }

      id = R.id.btn_record;
      TextView btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_test;
      TextView btnTest = rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      id = R.id.layout_bg;
      ImageView layoutBg = rootView.findViewById(id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_high_ball_num;
      TextView tvHighBallNum = rootView.findViewById(id);
      if (tvHighBallNum == null) {
        break missingId;
      }

      id = R.id.tv_low_ball_num;
      TextView tvLowBallNum = rootView.findViewById(id);
      if (tvLowBallNum == null) {
        break missingId;
      }

      id = R.id.tv_middle_ball_num;
      TextView tvMiddleBallNum = rootView.findViewById(id);
      if (tvMiddleBallNum == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_one_cost;
      TextView tvOneCost = rootView.findViewById(id);
      if (tvOneCost == null) {
        break missingId;
      }

      id = R.id.tv_ten_cost;
      TextView tvTenCost = rootView.findViewById(id);
      if (tvTenCost == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // nineteen views were found.
      return new TreasureFairyDialogForestBinding((ConstraintLayout) rootView, animView, btnExchange, btnMyFairy, btnPlayOne, btnPlayTen, btnRecord, btnTest, ivAvatar, ivClose, ivNext, ivPrevious, layoutBg, tvDesc, tvHighBallNum, tvLowBallNum, tvMiddleBallNum, tvNick, tvOneCost, tvTenCost);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind's @NonNull result holds whenever it returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
