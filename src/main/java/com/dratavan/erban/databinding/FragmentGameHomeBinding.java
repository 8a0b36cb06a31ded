/*
 * Declares the data-binding base for the fragment_game_home layout. It exposes one final field per
 * view with an id, plus a bindable click listener. FragmentGameHomeBindingImpl calls the protected
 * constructor with views taken from its mapped array and implements setClickListener to push the
 * listener onto the clickable views. The static inflate methods go through
 * ViewDataBinding.inflateInternal with no parent, using either the default binding component or
 * one the caller passes.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.rollviewpager.RollPagerView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * 首页-房间界面
 */
public abstract class FragmentGameHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clRollView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupGangUp;

  @NonNull
  public final Group groupMaking;

  @NonNull
  public final CircleImageView ivGangAvatar1;

  @NonNull
  public final CircleImageView ivGangAvatar2;

  @NonNull
  public final CircleImageView ivGangAvatar3;

  @NonNull
  public final CircleImageView ivMakingAvatar1;

  @NonNull
  public final CircleImageView ivMakingAvatar2;

  @NonNull
  public final CircleImageView ivMakingAvatar3;

  @NonNull
  public final AppCompatImageView ivFirstAction;

  @NonNull
  public final AppCompatImageView ivSecondAction;

  @NonNull
  public final ConstraintLayout llIndicator;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RollPagerView rollView;

  /**
   * Typed as a BannerViewPager, not a RecyclerView, despite its name.
   */
  @NonNull
  public final BannerViewPager rvPartyRecommend;

  @NonNull
  public final RecyclerView rvSingleAnchor;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stored by the subclass's setClickListener and read in its executeBindings, which assigns it to
   * ivFirstAction, ivSecondAction, clAction and tvAction.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is how many observable fields the binding tracks. The subclass passes 0, so
   * nothing is observed, and each view argument is taken as given.
   */
  protected FragmentGameHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout clRollView, CoordinatorLayout coordinatorLayout,
      Group groupGangUp, Group groupMaking, CircleImageView ivGangAvatar1,
      CircleImageView ivGangAvatar2, CircleImageView ivGangAvatar3,
      CircleImageView ivMakingAvatar1, CircleImageView ivMakingAvatar2,
      CircleImageView ivMakingAvatar3, AppCompatImageView ivFirstAction,
      AppCompatImageView ivSecondAction, ConstraintLayout llIndicator, ConstraintLayout clAction,
      MagicIndicator magicIndicator, SmartRefreshLayout refreshLayout, RollPagerView rollView,
      BannerViewPager rvPartyRecommend, RecyclerView rvSingleAnchor, AppCompatTextView tvAction,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clRollView = clRollView;
    this.coordinatorLayout = coordinatorLayout;
    this.groupGangUp = groupGangUp;
    this.groupMaking = groupMaking;
    this.ivGangAvatar1 = ivGangAvatar1;
    this.ivGangAvatar2 = ivGangAvatar2;
    this.ivGangAvatar3 = ivGangAvatar3;
    this.ivMakingAvatar1 = ivMakingAvatar1;
    this.ivMakingAvatar2 = ivMakingAvatar2;
    this.ivMakingAvatar3 = ivMakingAvatar3;
    this.ivFirstAction = ivFirstAction;
    this.ivSecondAction = ivSecondAction;
    this.llIndicator = llIndicator;
    this.clAction = clAction;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.rollView = rollView;
    this.rvPartyRecommend = rvPartyRecommend;
    this.rvSingleAnchor = rvSingleAnchor;
    this.tvAction = tvAction;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind. Passing null removes
   * the listeners from the bound views at the next bind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static FragmentGameHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless the app set one with
    // setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root carries no container layout params.
    return ViewDataBinding.<FragmentGameHomeBinding>inflateInternal(inflater, R.layout.fragment_game_home, null, false, component);
  }
}
