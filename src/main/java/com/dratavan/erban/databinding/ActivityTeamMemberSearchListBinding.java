/*
 * Declares the five views of the team-member search layout and a click-listener variable. A
 * subclass fills the views through the protected constructor. Code creates the binding through
 * inflate, without a parent. setOnClickListener, left to the subclass, and getOnClickListener both
 * work through the @Bindable field mOnClickListener.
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
 * Binding for activity_team_member_search_list: the views its screen uses, each found by id.
 */
public abstract class ActivityTeamMemberSearchListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clearIcon;

  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.EditText searchEdit;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * The subclass passes the five views by position in this order, and each is stored without a
   * null check.
   */
  protected ActivityTeamMemberSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backIcon,
      androidx.constraintlayout.widget.ConstraintLayout clearIcon,
      android.widget.TextView emptyText,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
  }

  /**
   * ActivityTeamMemberSearchListBindingImpl implements this by storing the value, setting dirty
   * bit 0x1 and requesting a rebind.
   */
  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  /**
   * Returns the stored listener, or null when none has been set.
   */
  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Inflates activity_team_member_search_list with a null parent and attachToRoot false, using the
   * default binding component. The caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityTeamMemberSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityTeamMemberSearchListBinding>inflateInternal(inflater, R.layout.activity_team_member_search_list, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
