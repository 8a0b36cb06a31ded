/*
 * Holds the one list view of its screen, passed in by a subclass. inflate creates the layout
 * without a parent and returns the binding typed to this class.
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
 * Binding for activity_broadcaster_gift: the views its screen uses, each found by id.
 */
public abstract class ActivityBroadcasterGiftBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGift;

  /**
   * rvGift is the only view the constructor accepts, and it is stored as given.
   */
  protected ActivityBroadcasterGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGift = rvGift;
  }

  @NonNull
  public static ActivityBroadcasterGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityBroadcasterGiftBinding>inflateInternal(inflater, R.layout.activity_broadcaster_gift, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
