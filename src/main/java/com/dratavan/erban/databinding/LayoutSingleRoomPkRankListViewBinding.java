/*
 * Holds the views of another three-slot rank list layout: a circular avatar and a value label per
 * slot, numbered 1 to 3, plus one viewMvp view. inflate gives the layout resource to
 * ViewDataBinding.inflateInternal with no parent, and the constructor stores the seven views it
 * receives.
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

public abstract class LayoutSingleRoomPkRankListViewBinding extends ViewDataBinding {
  @NonNull
  public final com.dratavan.erban.common.widget.CircleImageView ivAvatar1;

  @NonNull
  public final com.dratavan.erban.common.widget.CircleImageView ivAvatar2;

  @NonNull
  public final com.dratavan.erban.common.widget.CircleImageView ivAvatar3;

  @NonNull
  public final android.widget.TextView tvValue1;

  @NonNull
  public final android.widget.TextView tvValue2;

  @NonNull
  public final android.widget.TextView tvValue3;

  @NonNull
  public final android.view.View viewMvp;

  /**
   * Unlike LayoutRoomPkRankListViewBinding, every view here arrives as an argument and nothing is
   * looked up by id afterwards.
   */
  protected LayoutSingleRoomPkRankListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dratavan.erban.common.widget.CircleImageView ivAvatar1,
      com.dratavan.erban.common.widget.CircleImageView ivAvatar2,
      com.dratavan.erban.common.widget.CircleImageView ivAvatar3,
      android.widget.TextView tvValue1,
      android.widget.TextView tvValue2,
      android.widget.TextView tvValue3,
      android.view.View viewMvp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.viewMvp = viewMvp;
  }

  @NonNull
  public static LayoutSingleRoomPkRankListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, so the caller supplies the container and layout params; the default
    // component is null when none has been set.
    return ViewDataBinding.<LayoutSingleRoomPkRankListViewBinding>inflateInternal(inflater, R.layout.layout_single_room_pk_rank_list_view, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
