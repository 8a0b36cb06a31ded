/*
 * Declares the data-binding base for fragment_home_container. It has fields for the top
 * background, the left and right icons, the title bar and its text, an indicator and a pager, plus
 * one bindable click listener. FragmentHomeContainerBindingImpl supplies the views and implements
 * setClickListener. The inflate methods go through ViewDataBinding.inflateInternal with no parent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.ScrollControllablePager;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

/**
 * 首页tab 通用fragment
 */
public abstract class FragmentHomeContainerBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivBgTop;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ScrollControllablePager viewPagerBottom;

  /**
   * Set by the subclass and applied in its executeBindings to ivLeft, ivRight and tvTitle.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentHomeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivBgTop, ImageView ivLeft, ImageView ivRight, MagicIndicator magicIndicator,
      LinearLayout titleBar, TextView tvTitle, ScrollControllablePager viewPagerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgTop = ivBgTop;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.viewPagerBottom = viewPagerBottom;
  }

  /**
   * Stores the listener and schedules a rebind; null clears the listeners at the next bind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static FragmentHomeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is null if none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentHomeContainerBinding>inflateInternal(inflater, R.layout.fragment_home_container, null, false, component);
  }
}
