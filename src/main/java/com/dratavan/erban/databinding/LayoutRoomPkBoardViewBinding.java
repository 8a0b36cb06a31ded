/*
 * Holds the 23 views of the room-versus-room PK board as public final fields, so code can reach
 * each view without a lookup. The generated subclass finds the views and passes them to the
 * constructor in field order. No bindable variable is declared here. There are two inflate
 * methods: one takes a parent and an attach flag, and the other delegates with no parent and no
 * attach.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

/**
 * Binding for layout_room_pk_board_view: the board of a PK between two rooms (this room left, the
 * other right): names, avatars, scores and their bar, the time, the rank lists and the buttons.
 */
public abstract class LayoutRoomPkBoardViewBinding extends ViewDataBinding {
  /**
   * The top-level ConstraintLayout of the board.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
  /**
   * A ConstraintLayout Group, so a visibility set on it applies to every view it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupRank;
  @NonNull
  public final com.dratavan.erban.common.widget.CircleImageView ivCurrentAvatar;
  @NonNull
  public final com.dratavan.erban.common.widget.CircleImageView ivAnotherAvatar;
  @NonNull
  public final android.widget.ImageView ivExpand;
  @NonNull
  public final android.widget.ImageView ivHelp;
  /**
   * The score bar, a ProgressBar, so its value is an int between its minimum and maximum.
   */
  @NonNull
  public final android.widget.ProgressBar progressPk;
  /**
   * An SVGAImageView, so it plays SVGA animation files rather than showing a still image.
   */
  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView progressIndicator;
  @NonNull
  public final android.widget.TextView tvCharmTitle;
  @NonNull
  public final android.widget.TextView tvContributeTitle;
  @NonNull
  public final android.widget.TextView tvEndHint;
  @NonNull
  public final android.widget.TextView btnGoAnotherRoom;
  @NonNull
  public final android.widget.TextView tvCurrentTitle;
  @NonNull
  public final android.widget.TextView tvAnotherTitle;
  @NonNull
  public final android.widget.TextView tvCurrentAmount;
  @NonNull
  public final android.widget.TextView tvAnotherAmount;
  @NonNull
  public final android.widget.TextView btnSendGift;
  @NonNull
  public final android.widget.TextView tvTime;
  @NonNull
  public final android.view.View viewHelpAnchor;
  /**
   * The board has four RoomPKRankListView fields, two for each side (current and another).
   */
  @NonNull
  public final com.dratavan.erban.avroom.anotherroompk.RoomPKRankListView currentRoomRankView;
  @NonNull
  public final com.dratavan.erban.avroom.anotherroompk.RoomPKRankListView anotherRoomRankView;
  @NonNull
  public final com.dratavan.erban.avroom.anotherroompk.RoomPKRankListView currentSendRankView;
  @NonNull
  public final com.dratavan.erban.avroom.anotherroompk.RoomPKRankListView anotherSendRankView;

  /**
   * Arguments come in field order. Several share a type, so a view passed in the wrong position
   * would compile and land in the wrong field.
   */
  protected LayoutRoomPkBoardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clRoot,
      androidx.constraintlayout.widget.Group groupRank,
      com.dratavan.erban.common.widget.CircleImageView ivCurrentAvatar,
      com.dratavan.erban.common.widget.CircleImageView ivAnotherAvatar,
      android.widget.ImageView ivExpand,
      android.widget.ImageView ivHelp,
      android.widget.ProgressBar progressPk,
      com.opensource.svgaplayer.SVGAImageView progressIndicator,
      android.widget.TextView tvCharmTitle,
      android.widget.TextView tvContributeTitle,
      android.widget.TextView tvEndHint,
      android.widget.TextView btnGoAnotherRoom,
      android.widget.TextView tvCurrentTitle,
      android.widget.TextView tvAnotherTitle,
      android.widget.TextView tvCurrentAmount,
      android.widget.TextView tvAnotherAmount,
      android.widget.TextView btnSendGift,
      android.widget.TextView tvTime,
      android.view.View viewHelpAnchor,
      com.dratavan.erban.avroom.anotherroompk.RoomPKRankListView currentRoomRankView,
      com.dratavan.erban.avroom.anotherroompk.RoomPKRankListView anotherRoomRankView,
      com.dratavan.erban.avroom.anotherroompk.RoomPKRankListView currentSendRankView,
      com.dratavan.erban.avroom.anotherroompk.RoomPKRankListView anotherSendRankView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.groupRank = groupRank;
    this.ivCurrentAvatar = ivCurrentAvatar;
    this.ivAnotherAvatar = ivAnotherAvatar;
    this.ivExpand = ivExpand;
    this.ivHelp = ivHelp;
    this.progressPk = progressPk;
    this.progressIndicator = progressIndicator;
    this.tvCharmTitle = tvCharmTitle;
    this.tvContributeTitle = tvContributeTitle;
    this.tvEndHint = tvEndHint;
    this.btnGoAnotherRoom = btnGoAnotherRoom;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvAnotherTitle = tvAnotherTitle;
    this.tvCurrentAmount = tvCurrentAmount;
    this.tvAnotherAmount = tvAnotherAmount;
    this.btnSendGift = btnSendGift;
    this.tvTime = tvTime;
    this.viewHelpAnchor = viewHelpAnchor;
    this.currentRoomRankView = currentRoomRankView;
    this.anotherRoomRankView = anotherRoomRankView;
    this.currentSendRankView = currentSendRankView;
    this.anotherSendRankView = anotherSendRankView;
  }

  @NonNull
  public static LayoutRoomPkBoardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the root is added to the given parent. With a parent and false, the
    // parent only supplies layout params.
    return ViewDataBinding.<LayoutRoomPkBoardViewBinding>inflateInternal(inflater, R.layout.layout_room_pk_board_view, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRoomPkBoardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params set on the root in XML are not applied until the caller
    // adds the root to a container.
    return inflate(inflater, null, false);
  }
}
