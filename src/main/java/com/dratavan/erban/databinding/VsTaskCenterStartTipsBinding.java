/*
 * Binds the vs_task_center_start_tips layout, whose root ConstraintLayout holds a bottom view, a
 * top image and a skip text. inflate builds the tree and calls bind, which resolves the three
 * children by id in a fixed order and stops at the first one missing. The root is exposed both
 * through getRoot and publicly as tipsLayout.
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

public final class VsTaskCenterStartTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under iv_tips_bottom satisfies the lookup.
   */
  @NonNull
  public final View ivTipsBottom;

  @NonNull
  public final ImageView ivTipsTop;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final TextView tvSkipGuide;

  private VsTaskCenterStartTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivTipsBottom, @NonNull ImageView ivTipsTop,
      @NonNull ConstraintLayout tipsLayout, @NonNull TextView tvSkipGuide) {
    this.rootView = rootView;
    this.ivTipsBottom = ivTipsBottom;
    this.ivTipsTop = ivTipsTop;
    this.tipsLayout = tipsLayout;
    this.tvSkipGuide = tvSkipGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsTaskCenterStartTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run bottom, top, then skip text; if several are missing, the exception names only
    // the first in that order, e.g. iv_tips_top rather than tv_skip_guide.
    missingId: {
      id = R.id.iv_tips_bottom;
      View ivTipsBottom = rootView.findViewById(id);
      if (ivTipsBottom == null) {
        break missingId;
      }

      id = R.id.iv_tips_top;
      ImageView ivTipsTop = rootView.findViewById(id);
      if (ivTipsTop == null) {
        break missingId;
      }

      // tipsLayout is the root itself, so it needs no lookup and cannot trigger the missing-id
      // exit.
      ConstraintLayout tipsLayout = (ConstraintLayout) rootView;

      id = R.id.tv_skip_guide;
      TextView tvSkipGuide = rootView.findViewById(id);
      if (tvSkipGuide == null) {
        break missingId;
      }

      return new VsTaskCenterStartTipsBinding((ConstraintLayout) rootView, ivTipsBottom, ivTipsTop,
          tipsLayout, tvSkipGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VsTaskCenterStartTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsTaskCenterStartTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; addView below attaches the
    // view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vs_task_center_start_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
