/*
 * Gives typed access to the views of the activity_jewel layout, a screen with a diamond row, two
 * gift sections and several text views under a RelativeLayout root, through final fields set once.
 * inflate builds the tree from the layout and passes its root to bind. bind looks up nine ids in
 * order, casts the root and calls the private constructor. A missing id stops it at once with a
 * NullPointerException naming that id, so a returned binding always has every field set.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityJewelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDiamondColor;

  @NonNull
  public final LinearLayout llGiftIncome;

  @NonNull
  public final LinearLayout llGiftRecord;

  /**
   * A RelativeLayout nested inside the RelativeLayout root; the field type means the view under
   * rl_diamond must be one.
   */
  @NonNull
  public final RelativeLayout rlDiamond;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvDiamonNum;

  @NonNull
  public final TextView tvJewelExchange;

  @NonNull
  public final TextView tvJewelTixian;

  private ActivityJewelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDiamondColor,
      @NonNull LinearLayout llGiftIncome, @NonNull LinearLayout llGiftRecord,
      @NonNull RelativeLayout rlDiamond, @NonNull TitleBar titleBar,
      @NonNull TextView tvBottomTips, @NonNull TextView tvDiamonNum,
      @NonNull TextView tvJewelExchange, @NonNull TextView tvJewelTixian) {
    this.rootView = rootView;
    this.ivDiamondColor = ivDiamondColor;
    this.llGiftIncome = llGiftIncome;
    this.llGiftRecord = llGiftRecord;
    this.rlDiamond = rlDiamond;
    this.titleBar = titleBar;
    this.tvBottomTips = tvBottomTips;
    this.tvDiamonNum = tvDiamonNum;
    this.tvJewelExchange = tvJewelExchange;
    this.tvJewelTixian = tvJewelTixian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top RelativeLayout, the view to attach when showing the screen.
    return rootView;
  }

  @NonNull
  public static ActivityJewelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not added anywhere and gets no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJewelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the layout root; attaching by hand afterwards
    // leaves bind with that root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_jewel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJewelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup so a break leaves it naming the view that failed; e.g.
    // if tv_bottom_tips is missing, the five earlier views are found and the message names
    // tv_bottom_tips.
    missingId: {
      id = R.id.iv_diamond_color;
      ImageView ivDiamondColor = rootView.findViewById(id);
      if (ivDiamondColor == null) {
        break missingId;
      }

      id = R.id.ll_gift_income;
      LinearLayout llGiftIncome = rootView.findViewById(id);
      if (llGiftIncome == null) {
        break missingId;
      }

      id = R.id.ll_gift_record;
      LinearLayout llGiftRecord = rootView.findViewById(id);
      if (llGiftRecord == null) {
        break missingId;
      }

      id = R.id.rl_diamond;
      RelativeLayout rlDiamond = rootView.findViewById(id);
      if (rlDiamond == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // If an id appears more than once in the layout, findViewById returns the first match in the
      // tree, and that view is bound.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = rootView.findViewById(id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_diamon_num;
      TextView tvDiamonNum = rootView.findViewById(id);
      if (tvDiamonNum == null) {
        break missingId;
      }

      id = R.id.tv_jewel_exchange;
      TextView tvJewelExchange = rootView.findViewById(id);
      if (tvJewelExchange == null) {
        break missingId;
      }

      id = R.id.tv_jewel_tixian;
      TextView tvJewelTixian = rootView.findViewById(id);
      if (tvJewelTixian == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a
      // RelativeLayout.
      return new ActivityJewelBinding((RelativeLayout) rootView, ivDiamondColor, llGiftIncome,
          llGiftRecord, rlDiamond, titleBar, tvBottomTips, tvDiamonNum, tvJewelExchange,
          tvJewelTixian);
    }
    // getResourceName turns the numeric id left by the failed step into readable form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
