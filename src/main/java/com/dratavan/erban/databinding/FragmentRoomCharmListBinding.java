/*
 * Declares a data-bound holder for fragment_room_charm_list that exposes its MagicIndicator and
 * ViewPager and has no bindable variables. inflate resolves the concrete binding through
 * ViewDataBinding.inflateInternal. It uses the default component unless the deprecated overload is
 * given one.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public abstract class FragmentRoomCharmListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentRoomCharmListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentRoomCharmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoomCharmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root is detached and gets no parent
    // layout params.
    return ViewDataBinding.<FragmentRoomCharmListBinding>inflateInternal(inflater, R.layout.fragment_room_charm_list, null, false, component);
  }
}
