/*
 * Declares the base binding for the room shows dialog, exposing its close image and a bindable
 * click listener that subclasses store. Both inflate methods create the layout with no parent and
 * no attachment. The one-argument form uses the default binding component.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public abstract class DialogRoomShowsBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final ImageView ivClose;

  protected DialogRoomShowsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogRoomShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoomShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the caller must place the returned root itself. The cast holds
    // only if this layout is mapped to this binding type.
    return (DialogRoomShowsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_room_shows, null, false, bindingComponent);
  }
}
