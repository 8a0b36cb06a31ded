/*
 * Binds the view_holder_master_mission_two layout to typed fields. These cover an image, a
 * nickname, a title, tips, raiders, current-step and action text views, and the steps container.
 * inflate builds the view tree from the layout and hands its root to bind. bind resolves all eight
 * children by ID and either returns a complete instance or throws a NullPointerException naming
 * the first ID it could not find. The root is kept privately and exposed through getRoot, typed as
 * ConstraintLayout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ViewHolderMasterMissionTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llMissionSteps;

  @NonNull
  public final TextView tvCurrentStep;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRaiders;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each view has been found, so every field is non-null once
   * constructed.
   */
  private ViewHolderMasterMissionTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAction, @NonNull ImageView ivPic, @NonNull LinearLayout llMissionSteps,
      @NonNull TextView tvCurrentStep, @NonNull TextView tvNick, @NonNull TextView tvRaiders,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivPic = ivPic;
    this.llMissionSteps = llMissionSteps;
    this.tvCurrentStep = tvCurrentStep;
    this.tvNick = tvNick;
    this.tvRaiders = tvRaiders;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMasterMissionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent supplies LayoutParams and nothing is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMasterMissionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to derive LayoutParams. The explicit addView below
    // does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_master_mission_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMasterMissionTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Eight lookups run in a fixed order, and id is overwritten before each one. A break therefore
    // leaves id on the failing view. For example, if iv_pic is absent, the second check breaks and
    // the error names iv_pic, even if later views are also missing.
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_mission_steps;
      LinearLayout llMissionSteps = rootView.findViewById(id);
      if (llMissionSteps == null) {
        break missingId;
      }

      id = R.id.tv_current_step;
      TextView tvCurrentStep = rootView.findViewById(id);
      if (tvCurrentStep == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_raiders;
      TextView tvRaiders = rootView.findViewById(id);
      if (tvRaiders == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another view type.
      return new ViewHolderMasterMissionTwoBinding((ConstraintLayout) rootView, btnAction, ivPic,
          llMissionSteps, tvCurrentStep, tvNick, tvRaiders, tvTips, tvTitle);
    }
    // Only a break reaches here, since a successful pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
