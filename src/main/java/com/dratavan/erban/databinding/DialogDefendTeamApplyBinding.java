package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public abstract class DialogDefendTeamApplyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivGiftPic;

  @NonNull
  public final android.widget.LinearLayout llCharge;

  @NonNull
  public final android.widget.TextView tvDiamondNum;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvSend;

  @NonNull
  public final android.widget.TextView tvTitle;

  /** Found by id (R.id.iv_gift_cover): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivGiftCover;

  /** Found by id (R.id.tv_apply): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvApply;

  /** Found by id (R.id.tv_charge): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvCharge;

  /** Found by id (R.id.tv_diamonds_price): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvDiamondsPrice;

  /** Found by id (R.id.tv_gold_price): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvGoldPrice;

  protected DialogDefendTeamApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivGiftPic,
      android.widget.LinearLayout llCharge,
      android.widget.TextView tvDiamondNum,
      android.widget.TextView tvPrice,
      android.widget.TextView tvSend,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivGiftPic = ivGiftPic;
    this.llCharge = llCharge;
    this.tvDiamondNum = tvDiamondNum;
    this.tvPrice = tvPrice;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.ivGiftCover = _root.findViewById(R.id.iv_gift_cover);
    this.tvApply = _root.findViewById(R.id.tv_apply);
    this.tvCharge = _root.findViewById(R.id.tv_charge);
    this.tvDiamondsPrice = _root.findViewById(R.id.tv_diamonds_price);
    this.tvGoldPrice = _root.findViewById(R.id.tv_gold_price);
  }

  @NonNull
  public static DialogDefendTeamApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogDefendTeamApplyBinding>inflateInternal(inflater, R.layout.dialog_defend_team_apply, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDefendTeamApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogDefendTeamApplyBinding>inflateInternal(inflater, R.layout.dialog_defend_team_apply, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
