/*
 * Declares the abstract binding for a layout with a Button, a FrameLayout, a TextView, a
 * SlidingTabLayout, a ViewPager and a title bar, plus one bindable click listener. Subclasses fill
 * the view fields through the constructor and implement setClickListener. The inflate methods
 * build R.layout.activity_public_chat_hall_ait_friends through inflateInternal without attaching
 * it to a parent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public abstract class ActivityPublicChatHallAitFriendsBinding extends ViewDataBinding {
  @NonNull
  public final Button aitButton;

  @NonNull
  public final FrameLayout flSearchHints;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ViewPager pageContainer;

  @NonNull
  public final SlidingTabLayout stlPublicChatHall;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Written by the subclass setter; this class declares no getter for it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The parameter order (button, frame, tab strip, title bar, hint text, pager) differs from the
   * field order, so subclasses must pass arguments in exactly this sequence.
   */
  protected ActivityPublicChatHallAitFriendsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button aitButton, FrameLayout flSearchHints,
      SlidingTabLayout stlPublicChatHall, TitleBar titleBar, TextView hintText,
      ViewPager pageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aitButton = aitButton;
    this.flSearchHints = flSearchHints;
    this.hintText = hintText;
    this.pageContainer = pageContainer;
    this.stlPublicChatHall = stlPublicChatHall;
    this.titleBar = titleBar;
  }

  /**
   * Implementations must store the listener and schedule it to be applied to the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  @Deprecated
  public static ActivityPublicChatHallAitFriendsBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToParent false, so the caller attaches the root.
    return ViewDataBinding.<ActivityPublicChatHallAitFriendsBinding>inflateInternal(inflater, R.layout.activity_public_chat_hall_ait_friends, null, false, component);
  }

  @NonNull
  public static ActivityPublicChatHallAitFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that supplies DataBindingUtil's default component.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
