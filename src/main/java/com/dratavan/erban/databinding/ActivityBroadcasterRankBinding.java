/*
 * Holds the two radio buttons and the rank list of its screen, set once by a subclass. inflate
 * builds the layout without a parent and returns the binding.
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
 * Binding for activity_broadcaster_rank: the views its screen uses, each found by id.
 */
public abstract class ActivityBroadcasterRankBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton rbAll;

  @NonNull
  public final android.widget.RadioButton rbWeek;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRank;

  /**
   * The order rbAll, rbWeek, rvRank must match the subclass's call, since each parameter fills the
   * field of its name.
   */
  protected ActivityBroadcasterRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton rbAll,
      android.widget.RadioButton rbWeek,
      androidx.recyclerview.widget.RecyclerView rvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbAll = rbAll;
    this.rbWeek = rbWeek;
    this.rvRank = rvRank;
  }

  @NonNull
  public static ActivityBroadcasterRankBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller attaches the returned root.
    return ViewDataBinding.<ActivityBroadcasterRankBinding>inflateInternal(inflater, R.layout.activity_broadcaster_rank, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
