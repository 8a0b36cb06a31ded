/*
 * Holds the views of the broadcaster task screen: three lists and three rule texts, each set once
 * by a subclass's constructor. inflate creates the layout from its resource with no parent and
 * returns the binding typed to this class.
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
 * Binding for activity_broadcaster_task: the views its screen uses, each found by id.
 */
public abstract class ActivityBroadcasterTaskBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDayTask;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRule;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvWeekTask;

  @NonNull
  public final android.widget.TextView tvDayRule;

  @NonNull
  public final android.widget.TextView tvExperienceRule;

  @NonNull
  public final android.widget.TextView tvWeekRule;

  /**
   * Six views arrive in a fixed order, the three lists first and then the day, experience and week
   * texts. A subclass must pass them in this order.
   */
  protected ActivityBroadcasterTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvDayTask,
      androidx.recyclerview.widget.RecyclerView rvRule,
      androidx.recyclerview.widget.RecyclerView rvWeekTask,
      android.widget.TextView tvDayRule,
      android.widget.TextView tvExperienceRule,
      android.widget.TextView tvWeekRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDayTask = rvDayTask;
    this.rvRule = rvRule;
    this.rvWeekTask = rvWeekTask;
    this.tvDayRule = tvDayRule;
    this.tvExperienceRule = tvExperienceRule;
    this.tvWeekRule = tvWeekRule;
  }

  @NonNull
  public static ActivityBroadcasterTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component from DataBindingUtil is used, and the root is not attached, so the
    // caller adds it to the screen.
    return ViewDataBinding.<ActivityBroadcasterTaskBinding>inflateInternal(inflater, R.layout.activity_broadcaster_task, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
