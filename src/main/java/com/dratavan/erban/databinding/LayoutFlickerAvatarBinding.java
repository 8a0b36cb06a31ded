/*
 * Abstract data-binding holder for the flicker avatar layout, exposing three CircleImageView
 * avatars and their FrameLayout container as final fields that a concrete subclass fills once
 * through the constructor. Both static inflate methods end in ViewDataBinding.inflateInternal with
 * the layout resource, a null parent and no attachment; the one-argument form supplies
 * DataBindingUtil's default component.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public abstract class LayoutFlickerAvatarBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar1;

  @NonNull
  public final CircleImageView avatar2;

  @NonNull
  public final CircleImageView avatar3;

  @NonNull
  public final FrameLayout container;

  /**
   * Subclasses pass views already located in the inflated tree; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected LayoutFlickerAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar1, CircleImageView avatar2, CircleImageView avatar3,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.container = container;
  }

  @NonNull
  public static LayoutFlickerAvatarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFlickerAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
      return ViewDataBinding.<LayoutFlickerAvatarBinding>inflateInternal(inflater, R.layout.layout_flicker_avatar, null, false, component);
  }
}
