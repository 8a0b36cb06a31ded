/*
 * Binds the activity_charge layout, whose root must be a RelativeLayout, to nineteen typed child
 * references. inflate builds the tree and passes its root to bind. bind resolves each child by id
 * in alphabetical order of the id names and builds the holder only after every lookup succeeds, so
 * the first absent id in that order is the one reported. Eighteen ids come from this package's R
 * class and one, for recyclerView, from com.xuanyi.accompany.R.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.xchat_android_library.widget.DrawableCenterTextView;

public final class ActivityChargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSelFirst;

  @NonNull
  public final ImageView ivSelSecond;

  @NonNull
  public final ImageView ivTypeFirst;

  @NonNull
  public final ImageView ivTypeSecond;

  @NonNull
  public final LinearLayout llChargeType;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llTypeFirst;

  @NonNull
  public final LinearLayout llTypeSecond;

  @NonNull
  public final NestedScrollView nsvCharge;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvGold;

  /**
   * Declared as DrawableCenterTextView, so the view under tv_more must be that class or a
   * subclass. A plain TextView there makes the assignment in bind throw ClassCastException rather
   * than reporting a missing id.
   */
  @NonNull
  public final DrawableCenterTextView tvMore;

  @NonNull
  public final TextView tvTitleDiamond;

  @NonNull
  public final TextView tvTypeFirst;

  @NonNull
  public final TextView tvTypeSecond;

  /**
   * Private: the only caller is bind, after all nineteen lookups returned non-null views from
   * under rootView.
   */
  private ActivityChargeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivSelFirst, @NonNull ImageView ivSelSecond, @NonNull ImageView ivTypeFirst,
      @NonNull ImageView ivTypeSecond, @NonNull LinearLayout llChargeType,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llTypeFirst,
      @NonNull LinearLayout llTypeSecond, @NonNull NestedScrollView nsvCharge,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar, @NonNull TextView tvAgreement,
      @NonNull TextView tvCharge, @NonNull TextView tvGold,
      @NonNull DrawableCenterTextView tvMore, @NonNull TextView tvTitleDiamond,
      @NonNull TextView tvTypeFirst, @NonNull TextView tvTypeSecond) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivSelFirst = ivSelFirst;
    this.ivSelSecond = ivSelSecond;
    this.ivTypeFirst = ivTypeFirst;
    this.ivTypeSecond = ivTypeSecond;
    this.llChargeType = llChargeType;
    this.llMore = llMore;
    this.llTypeFirst = llTypeFirst;
    this.llTypeSecond = llTypeSecond;
    this.nsvCharge = nsvCharge;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvCharge = tvCharge;
    this.tvGold = tvGold;
    this.tvMore = tvMore;
    this.tvTitleDiamond = tvTitleDiamond;
    this.tvTypeFirst = tvTypeFirst;
    this.tvTypeSecond = tvTypeSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its root layout
    // attributes go unused until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root instead of parent, keeping bind's argument
    // the RelativeLayout itself. parent, if given, only provides layout params, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_sel_first;
      ImageView ivSelFirst = rootView.findViewById(id);
      if (ivSelFirst == null) {
        break missingId;
      }

      id = R.id.iv_sel_second;
      ImageView ivSelSecond = rootView.findViewById(id);
      if (ivSelSecond == null) {
        break missingId;
      }

      id = R.id.iv_type_first;
      ImageView ivTypeFirst = rootView.findViewById(id);
      if (ivTypeFirst == null) {
        break missingId;
      }

      id = R.id.iv_type_second;
      ImageView ivTypeSecond = rootView.findViewById(id);
      if (ivTypeSecond == null) {
        break missingId;
      }

      id = R.id.ll_charge_type;
      LinearLayout llChargeType = rootView.findViewById(id);
      if (llChargeType == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_type_first;
      LinearLayout llTypeFirst = rootView.findViewById(id);
      if (llTypeFirst == null) {
        break missingId;
      }

      id = R.id.ll_type_second;
      LinearLayout llTypeSecond = rootView.findViewById(id);
      if (llTypeSecond == null) {
        break missingId;
      }

      id = R.id.nsv_charge;
      NestedScrollView nsvCharge = rootView.findViewById(id);
      if (nsvCharge == null) {
        break missingId;
      }

      // This id is read from com.xuanyi.accompany.R rather than this package's R, so that constant
      // must resolve to the id the activity_charge layout gives its RecyclerView.
      id = com.xuanyi.accompany.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_more;
      DrawableCenterTextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title_diamond;
      TextView tvTitleDiamond = rootView.findViewById(id);
      if (tvTitleDiamond == null) {
        break missingId;
      }

      id = R.id.tv_type_first;
      TextView tvTypeFirst = rootView.findViewById(id);
      if (tvTypeFirst == null) {
        break missingId;
      }

      id = R.id.tv_type_second;
      TextView tvTypeSecond = rootView.findViewById(id);
      if (tvTypeSecond == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a rootView passed to bind directly, not
      // through inflate, must satisfy this too.
      return new ActivityChargeBinding((RelativeLayout) rootView, ivBg, ivSelFirst, ivSelSecond,
          ivTypeFirst, ivTypeSecond, llChargeType, llMore, llTypeFirst, llTypeSecond, nsvCharge,
          recyclerView, titleBar, tvAgreement, tvCharge, tvGold, tvMore, tvTitleDiamond, tvTypeFirst,
          tvTypeSecond);
    }
    // Reached only via a break, with id left at the failed lookup; because lookups run in order, a
    // layout missing both iv_bg and tv_gold reports only iv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
