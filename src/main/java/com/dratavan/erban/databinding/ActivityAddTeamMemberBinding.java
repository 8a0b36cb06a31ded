/*
 * Declares the data-binding holder for the add-team-member screen: seven views, among them an add
 * button, a members row, a refreshable member list and a count label, plus one bindable variable,
 * a click listener. The subclass stores the listener in mClickHandler through setClickHandler and
 * applies it to views during its rebinding pass; the static inflate methods create the view tree
 * from the layout and return that subclass typed as this class.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public abstract class ActivityAddTeamMemberBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final View diver;

  @NonNull
  public final LinearLayout llMembers;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final SmartRefreshLayout srlMemberList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMemberCount;

  /**
   * Holds the last listener passed to setClickHandler; it may be null, and a null value is applied
   * to the views as it is.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  protected ActivityAddTeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, View diver, LinearLayout llMembers, RecyclerView rvMember,
      SmartRefreshLayout srlMemberList, TitleBar titleBar, TextView tvMemberCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.diver = diver;
    this.llMembers = llMembers;
    this.rvMember = rvMember;
    this.srlMemberList = srlMemberList;
    this.titleBar = titleBar;
    this.tvMemberCount = tvMemberCount;
  }

  /**
   * Implementations record the listener and schedule a rebind; the views only receive it when the
   * bindings are executed.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @NonNull
  public static ActivityAddTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root carries no container layout parameters until it is
    // attached elsewhere.
    return ViewDataBinding.<ActivityAddTeamMemberBinding>inflateInternal(inflater, R.layout.activity_add_team_member, null, false, component);
  }
}
