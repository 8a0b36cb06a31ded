/*
 * Holds typed references to the views of the view_holder_master_mission_three layout, so callers
 * reach the title, tips, raiders, current-step and action text views and the steps container
 * without repeated lookups. Both inflate overloads end in bind. bind finds each child by ID under
 * the root and builds the object only when all six are present; otherwise it throws, naming the
 * first missing ID.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ViewHolderMasterMissionThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final LinearLayout llMissionSteps;

  @NonNull
  public final TextView tvCurrentStep;

  @NonNull
  public final TextView tvRaiders;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewHolderMasterMissionThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAction, @NonNull LinearLayout llMissionSteps,
      @NonNull TextView tvCurrentStep, @NonNull TextView tvRaiders, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.llMissionSteps = llMissionSteps;
    this.tvCurrentStep = tvCurrentStep;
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
  public static ViewHolderMasterMissionThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMasterMissionThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the parent's type while
    // leaving attachment to the next step. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_holder_master_mission_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMasterMissionThreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Views are looked up in field order and the block is left at the first miss, so id still
    // holds that view's ID. For example, a layout lacking tv_tips breaks at the fifth check with
    // id equal to R.id.tv_tips.
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = rootView.findViewById(id);
      if (btnAction == null) {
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

      // The cast requires the bound root to be a ConstraintLayout; any other root type raises
      // ClassCastException even after every lookup succeeded.
      return new ViewHolderMasterMissionThreeBinding((ConstraintLayout) rootView, btnAction,
          llMissionSteps, tvCurrentStep, tvRaiders, tvTips, tvTitle);
    }
    // Reached only through a break; the message ends with the full resource name, of the form
    // package:id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
