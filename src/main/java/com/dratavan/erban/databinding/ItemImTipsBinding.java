/*
 * Declares the data-binding class for a tips item made of a FrameLayout root and one TextView. It
 * inflates that layout through ViewDataBinding, using the default binding component unless one is
 * given.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public abstract class ItemImTipsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tipsText;

  protected ItemImTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tipsText = tipsText;
  }

  @NonNull
  public static ItemImTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root; the binding
    // that inflateInternal creates for item_im_tips is cast to this type.
    return (ItemImTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_im_tips, null, false, component);
  }
}
