/*
 * Declares the data-binding holder for activity_my_decoration. It exposes the toolbar, back icon,
 * title text, roll-pager frame and pager, indicator, ViewPager, and a ViewStubProxy for the
 * vs_car_detail stub. A subclass constructor supplies these views. The static inflate methods
 * build the layout through ViewDataBinding.inflateInternal.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.rollviewpager.RollPagerView;

public abstract class ActivityMyDecorationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRollView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RollPagerView rollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The stub's view and binding exist only after the stub is inflated through this proxy. Until
   * then, getBinding returns null.
   */
  @NonNull
  public final ViewStubProxy vsCarDetail;

  /**
   * The parameter names differ from the fields: ivBack fills backIcon, viewIndicator fills
   * indicator and viewpager fills viewPager.
   */
  protected ActivityMyDecorationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRollView, ImageView ivBack, RollPagerView rollView, Toolbar toolbar,
      TextView tvTitle, MagicIndicator viewIndicator, ViewPager viewpager, ViewStubProxy vsCarDetail
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRollView = flRollView;
    this.backIcon = ivBack;
    this.rollView = rollView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.indicator = viewIndicator;
    this.viewPager = viewpager;
    this.vsCarDetail = vsCarDetail;
  }

  @NonNull
  public static ActivityMyDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's current default component, which is null unless one was set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyDecorationBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must place the root.
    return ViewDataBinding.<ActivityMyDecorationBinding>inflateInternal(inflater, R.layout.activity_my_decoration, null, false, bindingComponent);
  }
}
