/*
 * Declares the abstract binding for a layout with a ConstraintLayout, top and bottom ImageViews, a
 * RelativeLayout, a SlidingTabLayout and a ViewPager, plus one bindable DataBean field. The
 * constructor only stores the views it receives. The inflate methods build
 * R.layout.activity_public_chat_hall through inflateInternal, detached from any parent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol;

public abstract class ActivityPublicChatHallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * The ConstraintLayout is exposed as a public field, so callers reach it directly rather than
   * through a root accessor.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected AllServiceGiftProtocol.DataBean mData;

  /**
   * Arguments arrive as root layout, top image, bottom image, content layout, tabs and pager,
   * which differs from the order the fields are assigned; subclasses must follow this parameter
   * sequence.
   */
  protected ActivityPublicChatHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView topImage, ImageView bottomImage,
      RelativeLayout contentLayout, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomImage = bottomImage;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.topImage = topImage;
    this.viewPager = viewPager;
  }

  @NonNull
  @Deprecated
  public static ActivityPublicChatHallBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToParent false, leaving attachment to the caller.
    return ViewDataBinding.<ActivityPublicChatHallBinding>inflateInternal(inflater, R.layout.activity_public_chat_hall, null, false, component);
  }

  @NonNull
  public static ActivityPublicChatHallBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that supplies DataBindingUtil's default component.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
