/*
 * Declares the data-binding type for the fragment_public_chat_hall_my_mesage layout, exposing a
 * FrameLayout, a SegmentTabLayout and a ViewPager. The concrete subclass passes these views to the
 * protected constructor. Both static inflate methods go through ViewDataBinding.inflateInternal
 * with no parent and no attachment.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.dratavan.erban.R;

public abstract class FragmentPublicChatHallMyMesageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMyMessage;

  @NonNull
  public final SegmentTabLayout stlMyMessage;

  @NonNull
  public final ViewPager vpMyMessage;

  protected FragmentPublicChatHallMyMesageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flMyMessage, SegmentTabLayout stlMyMessage,
      ViewPager vpMyMessage) {
    // The superclass constructor runs first, so the view fields are not yet set during it.
    super(_bindingComponent, _root, _localFieldCount);
    this.flMyMessage = flMyMessage;
    this.stlMyMessage = stlMyMessage;
    this.vpMyMessage = vpMyMessage;
  }

  @NonNull
  public static FragmentPublicChatHallMyMesageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component set through DataBindingUtil, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPublicChatHallMyMesageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root gets no parent layout params.
    return ViewDataBinding.<FragmentPublicChatHallMyMesageBinding>inflateInternal(inflater, R.layout.fragment_public_chat_hall_my_mesage, null, false, component);
  }
}
