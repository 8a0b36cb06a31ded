/*
 * Holds the nine views of the broadcaster home screen in final fields, set once by a subclass's
 * constructor: flMore, two images, rgTime, rvTask and four text views. inflate builds the layout
 * from its resource with no parent and returns the binding typed to this class.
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
 * Binding for activity_broadcaster_home: the views its screen uses, each found by id.
 */
public abstract class ActivityBroadcasterHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flMore;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivBroadcasterLevel;

  @NonNull
  public final android.widget.RadioGroup rgTime;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTask;

  @NonNull
  public final android.widget.TextView tvBroadcasterTime;

  @NonNull
  public final android.widget.TextView tvIncome;

  @NonNull
  public final android.widget.TextView tvMore;

  @NonNull
  public final android.widget.TextView tvRank;

  /**
   * Parameters come in the same order as the fields. A subclass must pass them in that order,
   * since each fills the field of the same name.
   */
  protected ActivityBroadcasterHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flMore,
      android.widget.ImageView ivAvatar,
      android.widget.ImageView ivBroadcasterLevel,
      android.widget.RadioGroup rgTime,
      androidx.recyclerview.widget.RecyclerView rvTask,
      android.widget.TextView tvBroadcasterTime,
      android.widget.TextView tvIncome,
      android.widget.TextView tvMore,
      android.widget.TextView tvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMore = flMore;
    this.ivAvatar = ivAvatar;
    this.ivBroadcasterLevel = ivBroadcasterLevel;
    this.rgTime = rgTime;
    this.rvTask = rvTask;
    this.tvBroadcasterTime = tvBroadcasterTime;
    this.tvIncome = tvIncome;
    this.tvMore = tvMore;
    this.tvRank = tvRank;
  }

  @NonNull
  public static ActivityBroadcasterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the caller places the returned root.
    return ViewDataBinding.<ActivityBroadcasterHomeBinding>inflateInternal(inflater, R.layout.activity_broadcaster_home, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
