/*
 * Wraps one inflated layout_pk_board_view tree and holds its views as typed, non-null, final
 * fields, so callers reach the board's avatars, add buttons, score texts, timer, progress bar and
 * background without doing their own lookups. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated tree to bind. Both paths end in bind, which
 * resolves every id once, in a fixed order, and only then calls the private constructor. Instances
 * share no state, and no field changes after construction.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.widget.PKProgressBar;
import com.dratavan.erban.common.widget.CircleImageView;

public final class LayoutPkBoardViewBinding implements ViewBinding {
  /**
   * Holds the top view of the tree. bind casts it to ConstraintLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civBlueTeamMember1;

  @NonNull
  public final CircleImageView civBlueTeamMember2;

  @NonNull
  public final CircleImageView civBlueTeamMember3;

  @NonNull
  public final CircleImageView civBlueTeamMember4;

  @NonNull
  public final CircleImageView civRedTeamMember1;

  @NonNull
  public final CircleImageView civRedTeamMember2;

  @NonNull
  public final CircleImageView civRedTeamMember3;

  @NonNull
  public final CircleImageView civRedTeamMember4;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final CircleImageView ivAddBlueTeamMember;

  @NonNull
  public final CircleImageView ivAddRedTeamMember;

  @NonNull
  public final ImageView ivPkBegin;

  @NonNull
  public final PKProgressBar pbScore;

  /**
   * Not found by id: bind fills this with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout boardLayout;

  @NonNull
  public final TextView tvBlueTeamScore;

  @NonNull
  public final TextView tvPkTimer;

  @NonNull
  public final TextView tvRedTeamScore;

  @NonNull
  public final View viewBg;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * non-null. The constructor itself does no checks.
   */
  private LayoutPkBoardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civBlueTeamMember1, @NonNull CircleImageView civBlueTeamMember2,
      @NonNull CircleImageView civBlueTeamMember3, @NonNull CircleImageView civBlueTeamMember4,
      @NonNull CircleImageView civRedTeamMember1, @NonNull CircleImageView civRedTeamMember2,
      @NonNull CircleImageView civRedTeamMember3, @NonNull CircleImageView civRedTeamMember4,
      @NonNull FrameLayout flLeft, @NonNull FrameLayout flRight,
      @NonNull CircleImageView ivAddBlueTeamMember, @NonNull CircleImageView ivAddRedTeamMember,
      @NonNull ImageView ivPkBegin, @NonNull PKProgressBar pbScore,
      @NonNull ConstraintLayout boardLayout, @NonNull TextView tvBlueTeamScore,
      @NonNull TextView tvPkTimer, @NonNull TextView tvRedTeamScore, @NonNull View viewBg) {
    this.rootView = rootView;
    this.civBlueTeamMember1 = civBlueTeamMember1;
    this.civBlueTeamMember2 = civBlueTeamMember2;
    this.civBlueTeamMember3 = civBlueTeamMember3;
    this.civBlueTeamMember4 = civBlueTeamMember4;
    this.civRedTeamMember1 = civRedTeamMember1;
    this.civRedTeamMember2 = civRedTeamMember2;
    this.civRedTeamMember3 = civRedTeamMember3;
    this.civRedTeamMember4 = civRedTeamMember4;
    this.flLeft = flLeft;
    this.flRight = flRight;
    this.ivAddBlueTeamMember = ivAddBlueTeamMember;
    this.ivAddRedTeamMember = ivAddRedTeamMember;
    this.ivPkBegin = ivPkBegin;
    this.pbScore = pbScore;
    this.boardLayout = boardLayout;
    this.tvBlueTeamScore = tvBlueTeamScore;
    this.tvPkTimer = tvPkTimer;
    this.tvRedTeamScore = tvRedTeamScore;
    this.viewBg = viewBg;
  }

  /**
   * Returns the root captured at bind time, typed as ConstraintLayout rather than the plain View
   * that the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static LayoutPkBoardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout params for the root, and attaching
   * is always done by hand with addView. A true attachToParent therefore requires a non-null
   * parent, or addView is called on null.
   */
  @NonNull
  public static LayoutPkBoardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pk_board_view, parent, false);
    // Attaching happens before bind, so a missing child is reported only after the root is already
    // inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in field order and fails on the first one that is
   * absent. rootView must be the layout's ConstraintLayout root, because it is cast, not looked
   * up.
   */
  @NonNull
  public static LayoutPkBoardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so control skips the return and reaches the error path. For example, if all eight
    // avatars resolve but fl_left is absent, id equals R.id.fl_left when the block is left, and
    // the message names that entry.
    missingId: {
      id = R.id.civ_blue_team_member_1;
      CircleImageView civBlueTeamMember1 = rootView.findViewById(id);
      if (civBlueTeamMember1 == null) {
        break missingId;
      }

      id = R.id.civ_blue_team_member_2;
      CircleImageView civBlueTeamMember2 = rootView.findViewById(id);
      if (civBlueTeamMember2 == null) {
        break missingId;
      }

      id = R.id.civ_blue_team_member_3;
      CircleImageView civBlueTeamMember3 = rootView.findViewById(id);
      if (civBlueTeamMember3 == null) {
        break missingId;
      }

      id = R.id.civ_blue_team_member_4;
      CircleImageView civBlueTeamMember4 = rootView.findViewById(id);
      if (civBlueTeamMember4 == null) {
        break missingId;
      }

      id = R.id.civ_red_team_member_1;
      CircleImageView civRedTeamMember1 = rootView.findViewById(id);
      if (civRedTeamMember1 == null) {
        break missingId;
      }

      id = R.id.civ_red_team_member_2;
      CircleImageView civRedTeamMember2 = rootView.findViewById(id);
      if (civRedTeamMember2 == null) {
        break missingId;
      }

      id = R.id.civ_red_team_member_3;
      CircleImageView civRedTeamMember3 = rootView.findViewById(id);
      if (civRedTeamMember3 == null) {
        break missingId;
      }

      id = R.id.civ_red_team_member_4;
      CircleImageView civRedTeamMember4 = rootView.findViewById(id);
      if (civRedTeamMember4 == null) {
        break missingId;
      }

      id = R.id.fl_left;
      FrameLayout flLeft = rootView.findViewById(id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = rootView.findViewById(id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.iv_add_blue_team_member;
      CircleImageView ivAddBlueTeamMember = rootView.findViewById(id);
      if (ivAddBlueTeamMember == null) {
        break missingId;
      }

      id = R.id.iv_add_red_team_member;
      CircleImageView ivAddRedTeamMember = rootView.findViewById(id);
      if (ivAddRedTeamMember == null) {
        break missingId;
      }

      id = R.id.iv_pk_begin;
      ImageView ivPkBegin = rootView.findViewById(id);
      if (ivPkBegin == null) {
        break missingId;
      }

      id = R.id.pb_score;
      PKProgressBar pbScore = rootView.findViewById(id);
      if (pbScore == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself serves as the board layout. A
      // root of the wrong type throws ClassCastException instead of the missing-view error.
      ConstraintLayout boardLayout = (ConstraintLayout) rootView;

      id = R.id.tv_blue_team_score;
      TextView tvBlueTeamScore = rootView.findViewById(id);
      if (tvBlueTeamScore == null) {
        break missingId;
      }

      id = R.id.tv_pk_timer;
      TextView tvPkTimer = rootView.findViewById(id);
      if (tvPkTimer == null) {
        break missingId;
      }

      id = R.id.tv_red_team_score;
      TextView tvRedTeamScore = rootView.findViewById(id);
      if (tvRedTeamScore == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded.
      return new LayoutPkBoardViewBinding((ConstraintLayout) rootView, civBlueTeamMember1,
          civBlueTeamMember2, civBlueTeamMember3, civBlueTeamMember4, civRedTeamMember1,
          civRedTeamMember2, civRedTeamMember3, civRedTeamMember4, flLeft, flRight,
          ivAddBlueTeamMember, ivAddRedTeamMember, ivPkBegin, pbScore, boardLayout, tvBlueTeamScore,
          tvPkTimer, tvRedTeamScore, viewBg);
    }
    // Reached only after a break. It turns the numeric id into its full package:type/entry
    // resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind and never hands
    // out a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
