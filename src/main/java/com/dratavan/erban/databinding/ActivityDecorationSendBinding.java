/*
 * Declares typed handles to the MagicIndicator, TitleBar and ViewPager of the
 * activity_decoration_send layout, plus a factory that inflates that layout. A subclass supplies
 * the views found in the layout through the protected constructor.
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
 * Binding for activity_decoration_send: the views its screen uses, each found by id.
 */
public abstract class ActivityDecorationSendBinding extends ViewDataBinding {
  @NonNull
  public final com.dratavan.erban.ui.widget.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final com.dratavan.erban.base.TitleBar titleBar;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Subclasses pass the views already cast. _localFieldCount goes to ViewDataBinding unchanged and
   * sets how many observed fields it tracks.
   */
  protected ActivityDecorationSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dratavan.erban.ui.widget.magicindicator.MagicIndicator magicIndicator,
      com.dratavan.erban.base.TitleBar titleBar,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityDecorationSendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the new root view unattached. The default
    // DataBindingComponent from DataBindingUtil is used.
    return ViewDataBinding.<ActivityDecorationSendBinding>inflateInternal(inflater, R.layout.activity_decoration_send, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
