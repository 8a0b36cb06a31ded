/*
 * Declares the abstract binding for activity_more_mak_friend_list and exposes its RecyclerView and
 * SwipeRefreshLayout as final fields. The constructor sets both fields once, with views the
 * concrete subclass found by id, and inflate builds the whole binding from the layout.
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
 * Binding for activity_more_mak_friend_list: the views its screen uses, each found by id.
 */
public abstract class ActivityMoreMakFriendListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * Both views arrive already cast to their widget types, so this constructor only stores them,
   * and the fields never change afterwards.
   */
  protected ActivityMoreMakFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityMoreMakFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root was inflated without a parent, so the caller must attach the
    // root itself.
    return ViewDataBinding.<ActivityMoreMakFriendListBinding>inflateInternal(inflater, R.layout.activity_more_mak_friend_list, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
