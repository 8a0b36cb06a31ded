/*
 * Gives typed access to the honour variant of the treasure-box screen, plus a click-listener
 * variable. It holds twenty views passed in by a subclass and seven more found by id. The
 * constructor first stores the twenty arguments in final fields, then searches _root for et_count,
 * iv_box, iv_open, iv_prize, open_anim_view, prize_anim_view and tv_cost. Code creates the binding
 * through inflate, without a parent. setClickListener, left to the subclass, and getClickListener
 * share mClickListener.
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

public abstract class ActivityTreasureBoxHonourBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText editNum;

  @NonNull
  public final android.widget.ImageView sixthActionImage;

  /**
   * Typed here as an SVGAImageView, unlike the ConstraintLayout field of the same name in
   * ActivityTreasureBoxBinding. Code handling both bindings cannot treat their rootLayout fields
   * alike.
   */
  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView rootLayout;

  @NonNull
  public final android.widget.ImageView fourthActionImage;

  @NonNull
  public final android.widget.ImageView ivGiftAnim;

  @NonNull
  public final android.widget.ImageView ivKeyIcon;

  @NonNull
  public final android.widget.ImageView firstActionImage;

  @NonNull
  public final android.widget.ImageView thirdActionImage;

  @NonNull
  public final android.widget.ImageView secondActionImage;

  @NonNull
  public final android.widget.ImageView fifthActionImage;

  @NonNull
  public final android.widget.LinearLayout llPrizeHint;

  /**
   * A ConstraintLayout here, whereas ActivityTreasureBoxBinding's actionView is a plain View.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionView;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaGiftBg;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaOpen;

  @NonNull
  public final android.widget.TextView tvContinuousNum;

  @NonNull
  public final android.widget.TextView tvContinuousOpen;

  @NonNull
  public final android.widget.TextView tvDiamondNum;

  @NonNull
  public final android.widget.TextView tvKeyNum;

  @NonNull
  public final android.widget.TextView actionText;

  /**
   * Typed only as View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final android.view.View actionSvga;

  /** Found by id (R.id.et_count): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.EditText etCount;

  /** Found by id (R.id.iv_box): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivBox;

  /** Found by id (R.id.iv_open): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivOpen;

  /** Found by id (R.id.iv_prize): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivPrize;

  /** Found by id (R.id.open_anim_view): a view its screen uses beside the bound ones. */
  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView openAnimView;

  /** Found by id (R.id.prize_anim_view): a view its screen uses beside the bound ones. */
  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView prizeAnimView;

  /** Found by id (R.id.tv_cost): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvCost;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass passes the twenty views by position, so its call must follow this order. The
   * seven extra views are not parameters; the constructor finds them itself.
   */
  protected ActivityTreasureBoxHonourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editNum,
      android.widget.ImageView sixthActionImage,
      com.opensource.svgaplayer.SVGAImageView rootLayout,
      android.widget.ImageView fourthActionImage,
      android.widget.ImageView ivGiftAnim,
      android.widget.ImageView ivKeyIcon,
      android.widget.ImageView firstActionImage,
      android.widget.ImageView thirdActionImage,
      android.widget.ImageView secondActionImage,
      android.widget.ImageView fifthActionImage,
      android.widget.LinearLayout llPrizeHint,
      androidx.constraintlayout.widget.ConstraintLayout actionView,
      com.opensource.svgaplayer.SVGAImageView svgaGiftBg,
      com.opensource.svgaplayer.SVGAImageView svgaOpen,
      android.widget.TextView tvContinuousNum,
      android.widget.TextView tvContinuousOpen,
      android.widget.TextView tvDiamondNum,
      android.widget.TextView tvKeyNum,
      android.widget.TextView actionText,
      android.view.View actionSvga) {
    // The super call comes first, as Java requires. The assignments and lookups after it depend on
    // nothing it sets except _root, which is the parameter itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.editNum = editNum;
    this.sixthActionImage = sixthActionImage;
    this.rootLayout = rootLayout;
    this.fourthActionImage = fourthActionImage;
    this.ivGiftAnim = ivGiftAnim;
    this.ivKeyIcon = ivKeyIcon;
    this.firstActionImage = firstActionImage;
    this.thirdActionImage = thirdActionImage;
    this.secondActionImage = secondActionImage;
    this.fifthActionImage = fifthActionImage;
    this.llPrizeHint = llPrizeHint;
    this.actionView = actionView;
    this.svgaGiftBg = svgaGiftBg;
    this.svgaOpen = svgaOpen;
    this.tvContinuousNum = tvContinuousNum;
    this.tvContinuousOpen = tvContinuousOpen;
    this.tvDiamondNum = tvDiamondNum;
    this.tvKeyNum = tvKeyNum;
    this.actionText = actionText;
    this.actionSvga = actionSvga;
    // These run after every argument field is stored and search _root's tree once. Views added
    // under these ids later are not reflected in the fields.
    this.etCount = _root.findViewById(R.id.et_count);
    this.ivBox = _root.findViewById(R.id.iv_box);
    this.ivOpen = _root.findViewById(R.id.iv_open);
    this.ivPrize = _root.findViewById(R.id.iv_prize);
    this.openAnimView = _root.findViewById(R.id.open_anim_view);
    this.prizeAnimView = _root.findViewById(R.id.prize_anim_view);
    this.tvCost = _root.findViewById(R.id.tv_cost);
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
   * Inflates activity_treasure_box_honour with a null parent and attachToRoot false, using the
   * default binding component. The caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityTreasureBoxHonourBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityTreasureBoxHonourBinding>inflateInternal(inflater, R.layout.activity_treasure_box_honour, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
