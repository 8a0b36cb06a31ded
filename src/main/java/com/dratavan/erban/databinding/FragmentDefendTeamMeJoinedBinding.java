/*
 * Data-binding base class for the defend team list that the current user has joined, exposing a
 * CoordinatorLayout, a RecyclerView and an IOSSwitchView. Both inflate methods reach
 * inflateInternal, which inflates the layout with no parent and returns its binding.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_library.widget.IOSSwitchView;

public abstract class FragmentDefendTeamMeJoinedBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IOSSwitchView switchView;

  protected FragmentDefendTeamMeJoinedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView,
      IOSSwitchView switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.switchView = switchView;
  }

  @NonNull
  public static FragmentDefendTeamMeJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDefendTeamMeJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is inflated unattached; the caller must place the root in a container.
    return ViewDataBinding.<FragmentDefendTeamMeJoinedBinding>inflateInternal(inflater, R.layout.fragment_defend_team_me_joined, null, false, component);
  }
}
