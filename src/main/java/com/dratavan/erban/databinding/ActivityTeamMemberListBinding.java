/*
 * Exposes the views of the team member list layout and one bindable click listener. The views are
 * the root, the list, the pull-to-refresh container, the title bar and the empty hint. Storing the
 * listener and updating views are left to a concrete subclass; callers inflate through the static
 * methods, then pass a listener to setClickListener.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public abstract class ActivityTeamMemberListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView memberRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView emptyHintText;

  /**
   * Starts null and is protected, so only the subclass writes it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected ActivityTeamMemberListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, RecyclerView memberRecyclerView,
      SwipeRefreshLayout swipeRefreshLayout, TitleBar titleBar, TextView emptyHintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.memberRecyclerView = memberRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
    this.emptyHintText = emptyHintText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @Deprecated
  @NonNull
  public static ActivityTeamMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeamMemberListBinding>inflateInternal(inflater, R.layout.activity_team_member_list, null, false, component);
  }

  /**
   * Same as the two-argument form, using the default component held by DataBindingUtil.
   */
  @NonNull
  public static ActivityTeamMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
