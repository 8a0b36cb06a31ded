/*
 * Declares the data-binding holder for the online-user layout, with a fragment container, an SVGA
 * background view and a title bar. A subclass supplies these views from its mapped bindings array.
 * The static inflate methods go through ViewDataBinding.inflateInternal, which creates the binding
 * for this layout resource.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public abstract class ActivityRoomOnlineUserBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SVGAImageView svgaImageViewBg;

  @NonNull
  public final TitleBar titleBar;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * passes 0.
   */
  protected ActivityRoomOnlineUserBinding(Object _bindingComponent, View _root, int _localFieldCount
    , FrameLayout fragmentContainer
    , SVGAImageView svgaImageViewBg
    , TitleBar titleBar
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.svgaImageViewBg = svgaImageViewBg;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which may be null if none was set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoomOnlineUserBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a view
    // hierarchy itself.
    return (ActivityRoomOnlineUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_online_user, null, false, component);
  }

}
