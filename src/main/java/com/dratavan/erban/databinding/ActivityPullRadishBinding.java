/*
 * Declares the abstract binding for activity_pull_radish. The constructor stores sixteen views
 * once, and the binding also holds a click listener variable, mClick, which the concrete subclass
 * writes through setClick and getClick reads back. The subclass finds each view by id and passes
 * it in, and inflate builds the whole binding from the layout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

/**
 * Binding for activity_pull_radish: the views its screen uses, each found by id.
 */
public abstract class ActivityPullRadishBinding extends ViewDataBinding {
  /**
   * The field is typed as SVGAImageView but the constructor receives it as a plain View and casts
   * it.
   */
  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView boxAnimView;

  @NonNull
  public final android.widget.EditText etCount;

  @NonNull
  public final android.view.View guideView;

  @NonNull
  public final android.view.View ivAdd;

  @NonNull
  public final android.view.View ivGetDiamond;

  @NonNull
  public final android.view.View ivGetKey;

  @NonNull
  public final android.view.View ivMore;

  @NonNull
  public final android.widget.ImageView ivOpen;

  @NonNull
  public final android.widget.ImageView ivPrize;

  @NonNull
  public final android.view.View ivSub;

  @NonNull
  public final android.widget.LinearLayout llPrizeHints;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView prizeAnimView;

  @NonNull
  public final android.view.View rootView;

  @NonNull
  public final android.widget.TextView tvDiamondNum;

  @NonNull
  public final android.widget.TextView tvKeyNum;

  @NonNull
  public final android.view.View tvRank;

  @Bindable
  protected android.view.View.OnClickListener mClick;

  /**
   * boxAnimView and prizeAnimView arrive as View and are cast below, so a view of another type
   * under either id throws ClassCastException during construction.
   */
  protected ActivityPullRadishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View boxAnimView,
      android.widget.EditText etCount,
      android.view.View guideView,
      android.view.View ivAdd,
      android.view.View ivGetDiamond,
      android.view.View ivGetKey,
      android.view.View ivMore,
      android.widget.ImageView ivOpen,
      android.widget.ImageView ivPrize,
      android.view.View ivSub,
      android.widget.LinearLayout llPrizeHints,
      android.view.View prizeAnimView,
      android.view.View rootView,
      android.widget.TextView tvDiamondNum,
      android.widget.TextView tvKeyNum,
      android.view.View tvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxAnimView = (com.opensource.svgaplayer.SVGAImageView) boxAnimView;
    this.etCount = etCount;
    this.guideView = guideView;
    this.ivAdd = ivAdd;
    this.ivGetDiamond = ivGetDiamond;
    this.ivGetKey = ivGetKey;
    this.ivMore = ivMore;
    this.ivOpen = ivOpen;
    this.ivPrize = ivPrize;
    this.ivSub = ivSub;
    this.llPrizeHints = llPrizeHints;
    this.prizeAnimView = (com.opensource.svgaplayer.SVGAImageView) prizeAnimView;
    this.rootView = rootView;
    this.tvDiamondNum = tvDiamondNum;
    this.tvKeyNum = tvKeyNum;
    this.tvRank = tvRank;
  }

  /**
   * The subclass stores the listener in mClick, marks it dirty and requests a rebind; the views
   * receive the listener only when executeBindings runs.
   */
  public abstract void setClick(@Nullable android.view.View.OnClickListener click);

  @Nullable
  public android.view.View.OnClickListener getClick() {
    // Returns the stored listener, not the one currently on any view, so the value can be ahead of
    // the views until the rebind runs.
    return mClick;
  }

  @NonNull
  public static ActivityPullRadishBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityPullRadishBinding>inflateInternal(inflater, R.layout.activity_pull_radish, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
