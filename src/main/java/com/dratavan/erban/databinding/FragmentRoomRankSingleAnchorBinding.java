/*
 * Wraps fragment_room_rank_single_anchor, which exposes no views by id and no variables, so the
 * binding offers only its root and inflate.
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
 * Binding for fragment_room_rank_single_anchor: the views its screen uses, each found by id.
 */
public abstract class FragmentRoomRankSingleAnchorBinding extends ViewDataBinding {
  protected FragmentRoomRankSingleAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * No parent is given and attachToRoot is false, so the caller attaches binding.getRoot() itself.
   */
  @NonNull
  public static FragmentRoomRankSingleAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentRoomRankSingleAnchorBinding>inflateInternal(inflater, R.layout.fragment_room_rank_single_anchor, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
