/*
 * Concrete binding for the team list layout. The constructor maps the inflated tree into an array
 * indexed by the slots registered in the static table, casts those entries into the fields, then
 * marks all bindings dirty. Dirty state lives in a single long guarded by synchronized blocks.
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, and
 * requestRebind drives that cycle.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.StatusLayout;

public class FragmentTeamListBindingImpl extends FragmentTeamListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with ids get fixed slots in the bindings array: swipe_refresh at 1 and recycler_view
    // at 2. Slot 0 is read below as the StatusLayout.
    sViewsWithIds.put(R.id.swipe_refresh, 1);
    sViewsWithIds.put(com.xuanyi.accompany.R.id.recycler_view, 2);
  }
  @NonNull
  private final StatusLayout statusLayout;

  public FragmentTeamListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 3 sizes the array to cover slots 0 through 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentTeamListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (SwipeRefreshLayout) bindings[1]
        );
    // Slot 0 is cast to StatusLayout, so that view must have that type. Its tag is cleared after
    // mapping, and setRootTag then ties the root to this binding.
    this.statusLayout = (StatusLayout) bindings[0];
    this.statusLayout.setTag(null);
    setRootTag(root);
    // Starts with bindings pending so that a first binding pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial all-ones value with the single bit 2.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 2 is accepted; any other id returns false and stores nothing. The cast
    // throws ClassCastException if the object is not an OnClickListener.
    if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to views here. Clearing the flags is the only effect, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
