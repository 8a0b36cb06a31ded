/*
 * Gives typed access to the treasure-box screen's views, plus a click-listener variable. The views
 * are an animation player, two SVGA image views, a number edit field, five action images, an
 * action text and an action view, and several other text and layout views. A subclass passes all
 * seventeen views to the protected constructor, which stores them in final fields. Code creates
 * the binding through inflate. The listener is set through the abstract setClickListener and read
 * through getClickListener, both using mClickListener.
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

public abstract class ActivityTreasureBoxBinding extends ViewDataBinding {
  @NonNull
  public final com.tencent.qgame.animplayer.AnimView animView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout csSub;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editNum;

  /**
   * The action images are declared out of numeric order. Which view lands in each field depends on
   * the subclass's argument order matching the constructor's parameter list, not on declaration
   * order.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView secondActionImage;

  @NonNull
  public final android.widget.ImageView ivGiftAnim;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView fifthActionImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView thirdActionImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView fourthActionImage;

  @NonNull
  public final android.widget.LinearLayout llPrizeHint;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaGiftBg;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaOpen;

  @NonNull
  public final android.widget.TextView tvContinuousOpen;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDiamondNum;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView actionText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView firstActionImage;

  /**
   * Typed as plain View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final android.view.View actionView;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass passes the seventeen views by position in this order, and each is stored under
   * the matching name with no null check.
   */
  protected ActivityTreasureBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.tencent.qgame.animplayer.AnimView animView,
      androidx.constraintlayout.widget.ConstraintLayout csSub,
      androidx.appcompat.widget.AppCompatEditText editNum,
      androidx.appcompat.widget.AppCompatImageView secondActionImage,
      android.widget.ImageView ivGiftAnim,
      androidx.appcompat.widget.AppCompatImageView fifthActionImage,
      androidx.appcompat.widget.AppCompatImageView thirdActionImage,
      androidx.appcompat.widget.AppCompatImageView fourthActionImage,
      android.widget.LinearLayout llPrizeHint,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      com.opensource.svgaplayer.SVGAImageView svgaGiftBg,
      com.opensource.svgaplayer.SVGAImageView svgaOpen,
      android.widget.TextView tvContinuousOpen,
      androidx.appcompat.widget.AppCompatTextView tvDiamondNum,
      androidx.appcompat.widget.AppCompatTextView actionText,
      androidx.appcompat.widget.AppCompatImageView firstActionImage,
      android.view.View actionView) {
    // The super call comes first, as Java requires. It records the component, root and
    // observable-field count before the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.csSub = csSub;
    this.editNum = editNum;
    this.secondActionImage = secondActionImage;
    this.ivGiftAnim = ivGiftAnim;
    this.fifthActionImage = fifthActionImage;
    this.thirdActionImage = thirdActionImage;
    this.fourthActionImage = fourthActionImage;
    this.llPrizeHint = llPrizeHint;
    this.rootLayout = rootLayout;
    this.svgaGiftBg = svgaGiftBg;
    this.svgaOpen = svgaOpen;
    this.tvContinuousOpen = tvContinuousOpen;
    this.tvDiamondNum = tvDiamondNum;
    this.actionText = actionText;
    this.firstActionImage = firstActionImage;
    this.actionView = actionView;
  }

  /**
   * The subclass implements this. It is the only setter declared for the value getClickListener
   * returns.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns the stored listener, or null when none has been set.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates activity_treasure_box with a null parent and attachToRoot false, using the default
   * binding component. The caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityTreasureBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityTreasureBoxBinding>inflateInternal(inflater, R.layout.activity_treasure_box, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
