/*
 * Binds the layout_dice_guide layout: a LinearLayout root with a top tip image and a bottom tip
 * view. bind resolves both by ID in order and throws naming whichever is absent first.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutDiceGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so bind stores whatever type sits under iv_tips_bottom without a cast,
   * and callers need their own cast to use anything beyond View methods.
   */
  @NonNull
  public final View ivTipsBottom;

  @NonNull
  public final ImageView ivTipsTop;

  private LayoutDiceGuideBinding(@NonNull LinearLayout rootView, @NonNull View ivTipsBottom,
      @NonNull ImageView ivTipsTop) {
    this.rootView = rootView;
    this.ivTipsBottom = ivTipsBottom;
    this.ivTipsTop = ivTipsTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dice_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiceGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tips_bottom;
      View ivTipsBottom = rootView.findViewById(id);
      if (ivTipsBottom == null) {
        break missingId;
      }

      id = R.id.iv_tips_top;
      // Unlike the bottom view, this lookup is cast to ImageView and throws ClassCastException if
      // another type sits under iv_tips_top.
      ImageView ivTipsTop = (ImageView) rootView.findViewById(id);
      if (ivTipsTop == null) {
        break missingId;
      }

      // The root cast runs last, after both children are found.
      return new LayoutDiceGuideBinding((LinearLayout) rootView, ivTipsBottom, ivTipsTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
