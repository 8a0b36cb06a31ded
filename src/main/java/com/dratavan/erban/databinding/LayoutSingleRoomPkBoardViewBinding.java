/*
 * Holds the views of a single-room PK board layout. It has a board background and two
 * ConstraintLayout containers, image views for an avatar, stars, a result and other controls, and
 * SVGA animation views. It also has a score ProgressBar with left and right score labels, a time
 * label, two hot-effect marker views and two SingleRoomPKRankListView instances, one per side.
 * inflate hands the layout resource to ViewDataBinding.inflateInternal without a parent. The
 * binding built there passes every view into the constructor, which stores each one in a final
 * field.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

/**
 * Abstract: callers obtain it through inflate, never by new.
 */
public abstract class LayoutSingleRoomPkBoardViewBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bgPkBoard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMicroView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPkBoard;

  @NonNull
  public final com.dratavan.erban.common.widget.CircleImageView ivBlueAvatar;

  @NonNull
  public final android.widget.ImageView ivBlueStar;

  @NonNull
  public final android.widget.ImageView ivFindHim;

  @NonNull
  public final android.widget.ImageView ivMuteAnother;

  @NonNull
  public final android.widget.ImageView ivPkResult;

  @NonNull
  public final android.widget.ImageView ivRedStar;

  /**
   * Despite its prefix, ivRule is a TextView, so text setters apply to it directly rather than
   * image setters.
   */
  @NonNull
  public final android.widget.TextView ivRule;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView ivVs;

  @NonNull
  public final android.widget.ProgressBar pbScore;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaHeadWearBlue;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaHot;

  @NonNull
  public final android.widget.TextView tvBlueNickname;

  @NonNull
  public final android.widget.TextView tvPk;

  @NonNull
  public final android.widget.TextView tvScoreLeft;

  @NonNull
  public final android.widget.TextView tvScoreRight;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.view.View viewHotEnd;

  @NonNull
  public final android.view.View viewHotStart;

  /**
   * The left and right sides each have their own SingleRoomPKRankListView, and the suffix is the
   * only thing telling them apart here.
   */
  @NonNull
  public final com.dratavan.erban.avroom.singleroompk.SingleRoomPKRankListView viewRankListContributeLeft;

  @NonNull
  public final com.dratavan.erban.avroom.singleroompk.SingleRoomPKRankListView viewRankListContributeRight;

  /**
   * Parameters follow the fields' alphabetical order. Many neighbours share a type, such as the
   * five TextViews from tvBlueNickname to tvTime, so swapping two arguments still compiles but
   * wires the wrong view to a field.
   */
  protected LayoutSingleRoomPkBoardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bgPkBoard,
      androidx.constraintlayout.widget.ConstraintLayout clMicroView,
      androidx.constraintlayout.widget.ConstraintLayout clPkBoard,
      com.dratavan.erban.common.widget.CircleImageView ivBlueAvatar,
      android.widget.ImageView ivBlueStar,
      android.widget.ImageView ivFindHim,
      android.widget.ImageView ivMuteAnother,
      android.widget.ImageView ivPkResult,
      android.widget.ImageView ivRedStar,
      android.widget.TextView ivRule,
      com.opensource.svgaplayer.SVGAImageView ivVs,
      android.widget.ProgressBar pbScore,
      com.opensource.svgaplayer.SVGAImageView svgaHeadWearBlue,
      com.opensource.svgaplayer.SVGAImageView svgaHot,
      android.widget.TextView tvBlueNickname,
      android.widget.TextView tvPk,
      android.widget.TextView tvScoreLeft,
      android.widget.TextView tvScoreRight,
      android.widget.TextView tvTime,
      android.view.View viewHotEnd,
      android.view.View viewHotStart,
      com.dratavan.erban.avroom.singleroompk.SingleRoomPKRankListView viewRankListContributeLeft,
      com.dratavan.erban.avroom.singleroompk.SingleRoomPKRankListView viewRankListContributeRight) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
    // variables by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgPkBoard = bgPkBoard;
    this.clMicroView = clMicroView;
    this.clPkBoard = clPkBoard;
    this.ivBlueAvatar = ivBlueAvatar;
    this.ivBlueStar = ivBlueStar;
    this.ivFindHim = ivFindHim;
    this.ivMuteAnother = ivMuteAnother;
    this.ivPkResult = ivPkResult;
    this.ivRedStar = ivRedStar;
    this.ivRule = ivRule;
    this.ivVs = ivVs;
    this.pbScore = pbScore;
    this.svgaHeadWearBlue = svgaHeadWearBlue;
    this.svgaHot = svgaHot;
    this.tvBlueNickname = tvBlueNickname;
    this.tvPk = tvPk;
    this.tvScoreLeft = tvScoreLeft;
    this.tvScoreRight = tvScoreRight;
    this.tvTime = tvTime;
    this.viewHotEnd = viewHotEnd;
    this.viewHotStart = viewHotStart;
    this.viewRankListContributeLeft = viewRankListContributeLeft;
    this.viewRankListContributeRight = viewRankListContributeRight;
  }

  @NonNull
  public static LayoutSingleRoomPkBoardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The board root is inflated detached, with no layout params from a parent, and the caller
    // attaches it where the board should appear.
    return ViewDataBinding.<LayoutSingleRoomPkBoardViewBinding>inflateInternal(inflater, R.layout.layout_single_room_pk_board_view, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
