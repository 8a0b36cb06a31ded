/*
 * Concrete binding for the PK search layout. A static table maps each view id to a slot in the
 * array that mapBindings fills from the root, and the constructor hands slots 1–4 to the parent's
 * fields and keeps slot 0 as the root FrameLayout. The layout declares no variables, so the
 * binding only keeps a single dirty bit in step: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reports whether it is set.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ActivitySingleRoomPkSearchBindingImpl extends ActivitySingleRoomPkSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    includedLayouts = null;
    // The numbers are slot indexes in the bindings array; slot 0 has no id entry and is read as
    // the root in the constructor.
    viewsWithIds.put(R.id.iv_back, 1);
    viewsWithIds.put(R.id.edit_search, 2);
    viewsWithIds.put(R.id.iv_search, 3);
    // This id comes from another package's R class, so the RecyclerView in the layout must carry
    // that id for slot 4 to be filled.
    viewsWithIds.put(com.xuanyi.accompany.R.id.recycler_view, 4);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public ActivitySingleRoomPkSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array size: the root plus the four id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }
  private ActivitySingleRoomPkSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to match the parent's parameters: the EditText is slot 2, the back icon
    // slot 1 and the search icon slot 3.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to apply, so a pass only clears the flag, and hasPendingBindings
    // then returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
