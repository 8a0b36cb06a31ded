/*
 * Holds the views of a three-slot rank list layout, numbered 1 to 3 in each field name: a circular
 * avatar, a value label and a background view per slot, plus three more background views found by
 * id. inflate passes the layout resource to ViewDataBinding.inflateInternal, which creates the
 * binding. Its constructor stores the nine views handed to it and looks up the other three itself.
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
 * Abstract, so an instance comes only from inflate, which lets the data binding library build the
 * concrete binding.
 */
public abstract class LayoutRoomPkRankListViewBinding extends ViewDataBinding {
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
  public final android.view.View viewBg1;

  @NonNull
  public final android.view.View viewBg2;

  @NonNull
  public final android.view.View viewBg3;

  /** Found by id (R.id.view_rank_bg1): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.view.View viewRankBg1;

  /** Found by id (R.id.view_rank_bg2): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.view.View viewRankBg2;

  /** Found by id (R.id.view_rank_bg3): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.view.View viewRankBg3;

  protected LayoutRoomPkRankListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dratavan.erban.common.widget.CircleImageView ivAvatar1,
      com.dratavan.erban.common.widget.CircleImageView ivAvatar2,
      com.dratavan.erban.common.widget.CircleImageView ivAvatar3,
      android.widget.TextView tvValue1,
      android.widget.TextView tvValue2,
      android.widget.TextView tvValue3,
      android.view.View viewBg1,
      android.view.View viewBg2,
      android.view.View viewBg3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.viewBg1 = viewBg1;
    this.viewBg2 = viewBg2;
    this.viewBg3 = viewBg3;
    // These are not constructor arguments: each is the first view with this id in _root's
    // hierarchy at construction time.
    this.viewRankBg1 = _root.findViewById(R.id.view_rank_bg1);
    this.viewRankBg2 = _root.findViewById(R.id.view_rank_bg2);
    this.viewRankBg3 = _root.findViewById(R.id.view_rank_bg3);
  }

  @NonNull
  public static LayoutRoomPkRankListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the root gets no layout params from a
    // container and the caller must add it to one. getDefaultComponent supplies whatever binding
    // component has been set globally.
    return ViewDataBinding.<LayoutRoomPkRankListViewBinding>inflateInternal(inflater, R.layout.layout_room_pk_rank_list_view, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
