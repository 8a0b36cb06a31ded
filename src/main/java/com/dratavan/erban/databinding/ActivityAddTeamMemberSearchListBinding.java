/*
 * Abstract data-binding holder for the add-team-member search screen. It exposes eight views from
 * the layout as final fields and holds the click-listener variable, while the concrete subclass
 * performs the binding pass. Callers get an instance through inflate, which inflates the layout
 * through DataBindingUtil and casts the result. They then call setClickListener to wire the
 * clickable views.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;

public abstract class ActivityAddTeamMemberSearchListBinding extends ViewDataBinding {

  @NonNull
  public final Button searchButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView cancelText;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * The layout's divider view arrives as the parameter diver and is stored in divider. Argument
   * order must match the subclass's casts from its bindings array.
   */
  protected ActivityAddTeamMemberSearchListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button searchButton, View diver, ImageView backIcon, ImageView clearIcon,
      RecyclerView memberList, EditText searchEdit, ImageView searchIcon, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchButton = searchButton;
    this.divider = diver;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.memberList = memberList;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.cancelText = cancelText;
  }

  /**
   * Sets the click listener applied to the search button, the two icons and the cancel text.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener value);

  @NonNull
  public static ActivityAddTeamMemberSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, so any component set through
    // DataBindingUtil applies here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddTeamMemberSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place getRoot() into a view
    // hierarchy itself.
    return (ActivityAddTeamMemberSearchListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_add_team_member_search_list, null, false, component);
  }
}
