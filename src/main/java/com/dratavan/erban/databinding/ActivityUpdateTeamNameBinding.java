/*
 * Abstract data-binding holder for the activity_update_team_name layout. Its text field,
 * coordinator root and title bar are exposed as final fields set in the constructor. inflate
 * passes the library's default binding component to inflateWithComponent, which inflates the
 * layout with no parent and no attachment and returns the concrete binding the library creates for
 * it.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public abstract class ActivityUpdateTeamNameBinding extends ViewDataBinding {

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TitleBar titleBar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   */
  protected ActivityUpdateTeamNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentEdit, CoordinatorLayout coordinator, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.coordinator = coordinator;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityUpdateTeamNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateTeamNameBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // A null parent and a false attach flag mean the result is not placed in any container, and
    // the root's layout parameters are not resolved.
    return ViewDataBinding.<ActivityUpdateTeamNameBinding>inflateInternal(inflater, R.layout.activity_update_team_name, null, false, _bindingComponent);
  }
}
