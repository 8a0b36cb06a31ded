/*
 * Binds the views of the PK score board dialog layout to typed fields, so callers can reach them
 * without doing their own lookups. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind finds
 * each of the eighteen child views by ID in a fixed order and stops at the first one that is
 * absent, so any instance that exists holds a non-null reference in every field. All fields are
 * final and are set once in the private constructor, so a binding never changes which views it
 * points to.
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

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.widget.PKProgressBar;
import com.dratavan.erban.common.widget.CircleImageView;

public final class DialogPkScoreBoardBinding implements ViewBinding {
  /**
   * The root is private and is reached only through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout flBlue;

  @NonNull
  public final FrameLayout flRed;

  /**
   * The avatar fields pair by number with their IDs; for example, blueAvatar3 holds
   * iv_blue_avatar_3 and redAvatar1 holds iv_red_avatar_1.
   */
  @NonNull
  public final CircleImageView blueAvatar1;

  @NonNull
  public final CircleImageView blueAvatar2;

  @NonNull
  public final CircleImageView blueAvatar3;

  @NonNull
  public final CircleImageView blueAvatar4;

  @NonNull
  public final CircleImageView redAvatar1;

  @NonNull
  public final CircleImageView redAvatar2;

  @NonNull
  public final CircleImageView redAvatar3;

  @NonNull
  public final CircleImageView redAvatar4;

  @NonNull
  public final PKProgressBar scoreBar;

  @NonNull
  public final TextView blueTeamScore;

  /**
   * closeButton is bound from tv_close but is typed as ImageView, so the view under that ID must
   * be an ImageView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView pkText;

  @NonNull
  public final TextView pkTimer;

  @NonNull
  public final TextView pkVoteMode;

  @NonNull
  public final TextView redTeamScore;

  @NonNull
  public final SuperTextView restartButton;

  /**
   * The constructor is private, so instances only come from bind, which has already checked that
   * every view is present.
   */
  private DialogPkScoreBoardBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout flBlue,
      @NonNull FrameLayout flRed, @NonNull CircleImageView blueAvatar1,
      @NonNull CircleImageView blueAvatar2, @NonNull CircleImageView blueAvatar3,
      @NonNull CircleImageView blueAvatar4, @NonNull CircleImageView redAvatar1,
      @NonNull CircleImageView redAvatar2, @NonNull CircleImageView redAvatar3,
      @NonNull CircleImageView redAvatar4, @NonNull PKProgressBar scoreBar,
      @NonNull TextView blueTeamScore, @NonNull ImageView closeButton, @NonNull TextView pkText,
      @NonNull TextView pkTimer, @NonNull TextView pkVoteMode, @NonNull TextView redTeamScore,
      @NonNull SuperTextView restartButton) {
    this.root = root;
    this.flBlue = flBlue;
    this.flRed = flRed;
    this.blueAvatar1 = blueAvatar1;
    this.blueAvatar2 = blueAvatar2;
    this.blueAvatar3 = blueAvatar3;
    this.blueAvatar4 = blueAvatar4;
    this.redAvatar1 = redAvatar1;
    this.redAvatar2 = redAvatar2;
    this.redAvatar3 = redAvatar3;
    this.redAvatar4 = redAvatar4;
    this.scoreBar = scoreBar;
    this.blueTeamScore = blueTeamScore;
    this.closeButton = closeButton;
    this.pkText = pkText;
    this.pkTimer = pkTimer;
    this.pkVoteMode = pkVoteMode;
    this.redTeamScore = redTeamScore;
    this.restartButton = restartButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root gets no parent layout params and is left detached.
   */
  @NonNull
  public static DialogPkScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for it, but attachToRoot is always
    // false so that inflate returns the layout's own root rather than parent; attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.dialog_pk_score_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkScoreBoardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the break.
    int id;
    // Lookups run in field order and stop at the first null. For example, if fl_red and pb_score
    // are both absent, id still holds R.id.fl_red at the break, so only fl_red is named in the
    // exception.
    missingId: {
      id = R.id.fl_blue;
      FrameLayout flBlue = rootView.findViewById(id);
      if (flBlue == null) {
        break missingId;
      }

      id = R.id.fl_red;
      FrameLayout flRed = rootView.findViewById(id);
      if (flRed == null) {
        break missingId;
      }

      id = R.id.iv_blue_avatar_1;
      CircleImageView blueAvatar1 = rootView.findViewById(id);
      if (blueAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_blue_avatar_2;
      CircleImageView blueAvatar2 = rootView.findViewById(id);
      if (blueAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_blue_avatar_3;
      CircleImageView blueAvatar3 = rootView.findViewById(id);
      if (blueAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_blue_avatar_4;
      CircleImageView blueAvatar4 = rootView.findViewById(id);
      if (blueAvatar4 == null) {
        break missingId;
      }

      id = R.id.iv_red_avatar_1;
      CircleImageView redAvatar1 = rootView.findViewById(id);
      if (redAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_red_avatar_2;
      CircleImageView redAvatar2 = rootView.findViewById(id);
      if (redAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_red_avatar_3;
      CircleImageView redAvatar3 = rootView.findViewById(id);
      if (redAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_red_avatar_4;
      CircleImageView redAvatar4 = rootView.findViewById(id);
      if (redAvatar4 == null) {
        break missingId;
      }

      id = R.id.pb_score;
      PKProgressBar scoreBar = rootView.findViewById(id);
      if (scoreBar == null) {
        break missingId;
      }

      id = R.id.tv_blue_team_score;
      TextView blueTeamScore = rootView.findViewById(id);
      if (blueTeamScore == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_pk_text;
      TextView pkText = rootView.findViewById(id);
      if (pkText == null) {
        break missingId;
      }

      id = R.id.tv_pk_timer;
      TextView pkTimer = rootView.findViewById(id);
      if (pkTimer == null) {
        break missingId;
      }

      id = R.id.tv_pk_vote_mode;
      TextView pkVoteMode = rootView.findViewById(id);
      if (pkVoteMode == null) {
        break missingId;
      }

      id = R.id.tv_red_team_score;
      TextView redTeamScore = rootView.findViewById(id);
      if (redTeamScore == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      SuperTextView restartButton = rootView.findViewById(id);
      if (restartButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogPkScoreBoardBinding((ConstraintLayout) rootView, flBlue, flRed, blueAvatar1,
          blueAvatar2, blueAvatar3, blueAvatar4, redAvatar1, redAvatar2, redAvatar3, redAvatar4,
          scoreBar, blueTeamScore, closeButton, pkText, pkTimer, pkVoteMode, redTeamScore,
          restartButton);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
