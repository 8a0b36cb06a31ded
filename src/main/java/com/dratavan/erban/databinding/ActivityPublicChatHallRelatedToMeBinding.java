/*
 * Declares the abstract binding for activity_public_chat_hall_related_to_me, with an ImageView, a
 * SlidingTabLayout and a ViewPager as final fields. The concrete subclass finds the three views by
 * id and passes them into the constructor, and inflate is the entry point that builds the binding
 * from the layout.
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
 * Binding for activity_public_chat_hall_related_to_me: the views its screen uses, each found by id.
 */
public abstract class ActivityPublicChatHallRelatedToMeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The three views are stored exactly as given. Because the fields are final, they keep these
   * views for the binding's lifetime.
   */
  protected ActivityPublicChatHallRelatedToMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      com.flyco.tablayout.SlidingTabLayout tabLayout,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPublicChatHallRelatedToMeBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent yet, so the caller must attach it.
    return ViewDataBinding.<ActivityPublicChatHallRelatedToMeBinding>inflateInternal(inflater, R.layout.activity_public_chat_hall_related_to_me, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
