/*
 * Holds typed references to the views of the activity_user_info_old layout, so an activity can
 * reach the header, counters, badges, tabs and pager without looking each one up by id. A concrete
 * subclass passes every view to the protected constructor, which stores each one in a public final
 * field. inflate builds the layout through ViewDataBinding and returns such a subclass. The fields
 * cannot change after construction, and the class declares no bound variables, so callers set
 * content on the views themselves.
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
 * Abstract, so every instance comes from a subclass; ViewDataBinding keeps the root view and the
 * rebind machinery, and this layer adds only the view fields.
 */
public abstract class ActivityUserInfoOldBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.ImageView ivBackground;

  @NonNull
  public final com.dratavan.erban.common.widget.CircleImageView imageView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View nameplateLayout;

  @NonNull
  public final android.widget.ImageView ivHeadwear;

  @NonNull
  public final android.widget.ImageView ivEdit;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPrettyNumber;

  @NonNull
  public final android.widget.ImageView ivUserBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCharmLevel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivExperLevel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivNewUser;

  @NonNull
  public final android.widget.ImageView ivNobleBadge;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivOfficial;

  @NonNull
  public final android.widget.LinearLayout llFansAttention;

  @NonNull
  public final android.widget.LinearLayout llId;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final android.widget.LinearLayout llUserRoom;

  @NonNull
  public final android.widget.LinearLayout llWhere;

  @NonNull
  public final com.dratavan.erban.ui.widget.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final android.widget.RelativeLayout rlAvatar;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvLocation;

  @NonNull
  public final android.widget.TextView tvAttentionCount;

  @NonNull
  public final android.widget.TextView tvConstellation;

  @NonNull
  public final android.widget.TextView tvDuration;

  @NonNull
  public final android.widget.TextView tvUserId;

  @NonNull
  public final android.widget.TextView tvFansCount;

  @NonNull
  public final android.widget.TextView tvUserName;

  @NonNull
  public final android.widget.TextView tvUserAttentionText;

  @NonNull
  public final android.widget.TextView tvUserFanText;

  @NonNull
  public final android.widget.TextView tvTitleName;

  /**
   * An SVGAImageView from the SVGA player library, which plays SVGA animations rather than showing
   * a fixed image.
   */
  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaCar;

  @NonNull
  public final android.view.View vBottomDivider;

  @NonNull
  public final android.view.View viewLineFan;

  @NonNull
  public final android.view.View viewUserRoom;

  @NonNull
  public final android.view.View viewWhere;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * A ViewStubProxy, not a view: the stub's content exists only after it is inflated, and the
   * proxy's getRoot() and getBinding() return null until then, so check isInflated() before
   * touching them.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy bottomViewStub;

  /**
   * Takes the binding component, the inflated root and the observed local field count for the base
   * class, then one view per field in field order. A subclass must keep exactly this order,
   * because many arguments share a type (TextView, LinearLayout, AppCompatImageView) and a swap
   * would compile but wire the wrong view.
   */
  protected ActivityUserInfoOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      android.widget.ImageView ivBackground,
      com.dratavan.erban.common.widget.CircleImageView imageView,
      android.view.View nameplateLayout,
      android.widget.ImageView ivHeadwear,
      android.widget.ImageView ivEdit,
      androidx.appcompat.widget.AppCompatImageView ivPrettyNumber,
      android.widget.ImageView ivUserBack,
      androidx.appcompat.widget.AppCompatImageView ivCharmLevel,
      androidx.appcompat.widget.AppCompatImageView ivExperLevel,
      androidx.appcompat.widget.AppCompatImageView ivNewUser,
      android.widget.ImageView ivNobleBadge,
      androidx.appcompat.widget.AppCompatImageView ivOfficial,
      android.widget.LinearLayout llFansAttention,
      android.widget.LinearLayout llId,
      android.widget.LinearLayout llContent,
      android.widget.LinearLayout llUserRoom,
      android.widget.LinearLayout llWhere,
      com.dratavan.erban.ui.widget.magicindicator.MagicIndicator magicIndicator,
      android.widget.RelativeLayout rlAvatar,
      androidx.core.widget.NestedScrollView scrollView,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.TextView tvLocation,
      android.widget.TextView tvAttentionCount,
      android.widget.TextView tvConstellation,
      android.widget.TextView tvDuration,
      android.widget.TextView tvUserId,
      android.widget.TextView tvFansCount,
      android.widget.TextView tvUserName,
      android.widget.TextView tvUserAttentionText,
      android.widget.TextView tvUserFanText,
      android.widget.TextView tvTitleName,
      com.opensource.svgaplayer.SVGAImageView svgaCar,
      android.view.View vBottomDivider,
      android.view.View viewLineFan,
      android.view.View viewUserRoom,
      android.view.View viewWhere,
      androidx.viewpager.widget.ViewPager viewPager,
      androidx.databinding.ViewStubProxy bottomViewStub) {
    // Hands the root and the observed-field count to ViewDataBinding, which serves the root
    // through getRoot() and uses the count to size its change-listener table.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores its argument unchanged and nothing checks for null, so the @NonNull
    // promise on each field holds only if the subclass passes real views.
    this.appBarLayout = appBarLayout;
    this.ivBackground = ivBackground;
    this.imageView = imageView;
    this.nameplateLayout = nameplateLayout;
    this.ivHeadwear = ivHeadwear;
    this.ivEdit = ivEdit;
    this.ivPrettyNumber = ivPrettyNumber;
    this.ivUserBack = ivUserBack;
    this.ivCharmLevel = ivCharmLevel;
    this.ivExperLevel = ivExperLevel;
    this.ivNewUser = ivNewUser;
    this.ivNobleBadge = ivNobleBadge;
    this.ivOfficial = ivOfficial;
    this.llFansAttention = llFansAttention;
    this.llId = llId;
    this.llContent = llContent;
    this.llUserRoom = llUserRoom;
    this.llWhere = llWhere;
    this.magicIndicator = magicIndicator;
    this.rlAvatar = rlAvatar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvLocation = tvLocation;
    this.tvAttentionCount = tvAttentionCount;
    this.tvConstellation = tvConstellation;
    this.tvDuration = tvDuration;
    this.tvUserId = tvUserId;
    this.tvFansCount = tvFansCount;
    this.tvUserName = tvUserName;
    this.tvUserAttentionText = tvUserAttentionText;
    this.tvUserFanText = tvUserFanText;
    this.tvTitleName = tvTitleName;
    this.svgaCar = svgaCar;
    this.vBottomDivider = vBottomDivider;
    this.viewLineFan = viewLineFan;
    this.viewUserRoom = viewUserRoom;
    this.viewWhere = viewWhere;
    this.viewPager = viewPager;
    this.bottomViewStub = bottomViewStub;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root view gets no parent layout
   * params and is not added anywhere; the caller must attach getRoot(), for example with
   * setContentView.
   */
  @NonNull
  public static ActivityUserInfoOldBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent() supplies the app-wide default DataBindingComponent, which may be null,
    // and the returned object is typed as this abstract binding.
    return ViewDataBinding.<ActivityUserInfoOldBinding>inflateInternal(inflater, R.layout.activity_user_info_old, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
