/*
 * Declares the typed holder for the fragment_live layout: twelve final view fields and no bindable
 * variables, so it offers view access only. The inflate methods hand the layout to the data
 * binding library, which creates a concrete subclass and passes each view it found to the
 * protected constructor. Callers read the fields after inflation; there is nothing to set, and a
 * rebind updates no views.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public abstract class FragmentLiveBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout flIndicator;

  @NonNull
  public final Guideline lineRvBottom;

  @NonNull
  public final Guideline lineRvTop;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views arrive already located. The constructor only stores them, so every field stays fixed
   * for the lifetime of the binding.
   */
  protected FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, FrameLayout flIndicator,
      Guideline lineRvBottom, Guideline lineRvTop, MagicIndicator magicIndicator,
      RecyclerView recyclerView, ClassicsHeader refreshHeader, SmartRefreshLayout smartRefreshLayout,
      TextView tvTitle, View viewBg, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.flIndicator = flIndicator;
    this.lineRvBottom = lineRvBottom;
    this.lineRvTop = lineRvTop;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the globally registered default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the result is unattached, and the caller must add
    // its root to a container.
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, null, false, component);
  }
}
