/*
 * Holds the two views of the fragment_defend_team_other_joined layout, a RecyclerView and a
 * TextView, as final fields set once by the constructor, and offers inflate to build the layout
 * and its binding in one call. A subclass supplies both views after it has located them in the
 * inflated tree.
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
 * Binding for fragment_defend_team_other_joined: the views its screen uses, each found by id.
 */
public abstract class FragmentDefendTeamOtherJoinedBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvLocked;

  /**
   * Only stores the views it is given; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected FragmentDefendTeamOtherJoinedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvLocked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvLocked = tvLocked;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and the
   * caller must add binding.getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDefendTeamOtherJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentDefendTeamOtherJoinedBinding>inflateInternal(inflater, R.layout.fragment_defend_team_other_joined, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
