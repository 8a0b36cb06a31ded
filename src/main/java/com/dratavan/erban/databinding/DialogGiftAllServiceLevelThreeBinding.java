/*
 * Declares the binding for dialog_gift_all_service_level_three: three views, btnGoRoom,
 * messageView and an SVGAImageView from the svgaplayer library, received from a subclass, plus a
 * bindable data bean. setData is abstract and left to the subclass, which stores into mData and
 * requests a rebind; getData returns the stored bean or null before any call.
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
 * Binding for dialog_gift_all_service_level_three: the views its screen uses, each found by id.
 */
public abstract class DialogGiftAllServiceLevelThreeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnGoRoom;

  @NonNull
  public final android.view.View messageView;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaImageView;

  @Bindable
  protected com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol.DataBean mData;

  /**
   * The three views are kept exactly as passed; messageView is typed only as View, so callers must
   * cast it to reach anything more specific.
   */
  protected DialogGiftAllServiceLevelThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnGoRoom,
      android.view.View messageView,
      com.opensource.svgaplayer.SVGAImageView svgaImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoRoom = btnGoRoom;
    this.messageView = messageView;
    this.svgaImageView = svgaImageView;
  }

  public abstract void setData(@Nullable com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol.DataBean data);

  @Nullable
  public com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol.DataBean getData() {
    return mData;
  }

  @NonNull
  public static DialogGiftAllServiceLevelThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<DialogGiftAllServiceLevelThreeBinding>inflateInternal(inflater, R.layout.dialog_gift_all_service_level_three, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
