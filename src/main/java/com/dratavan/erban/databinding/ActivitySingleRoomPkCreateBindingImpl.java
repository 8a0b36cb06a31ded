/*
 * Implements the binding for the single-room PK create layout, which has views but no bound
 * variables. The constructor maps seventeen views by id into a slot array, casts each slot to its
 * widget type and passes them to the superclass in that class's field order. It then marks the
 * binding dirty and requests a rebind; running the bindings only clears the dirty flag.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ActivitySingleRoomPkCreateBindingImpl extends ActivitySingleRoomPkCreateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id gets a fixed slot from 1 to 17; slot 0 is the root, so these numbers must match the
    // indexes used in the constructor below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_pk_object, 2);
    sViewsWithIds.put(R.id.iv_add_pk_room, 3);
    sViewsWithIds.put(R.id.ll_pk_room, 4);
    sViewsWithIds.put(R.id.iv_avatar, 5);
    sViewsWithIds.put(R.id.tv_room_title, 6);
    sViewsWithIds.put(R.id.tv_room_id, 7);
    sViewsWithIds.put(R.id.iv_del_pk_room, 8);
    sViewsWithIds.put(R.id.tv_pk_time, 9);
    sViewsWithIds.put(R.id.rg, 10);
    sViewsWithIds.put(R.id.rb_min_10, 11);
    sViewsWithIds.put(R.id.rb_min_20, 12);
    sViewsWithIds.put(R.id.rb_min_30, 13);
    sViewsWithIds.put(R.id.edit_time, 14);
    sViewsWithIds.put(R.id.tv_pk_desc, 15);
    sViewsWithIds.put(R.id.edit_desc, 16);
    sViewsWithIds.put(R.id.tv_ok, 17);
  }
  @NonNull
  private final FrameLayout mboundView0;

  public ActivitySingleRoomPkCreateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 18 is the 17 mapped views plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivitySingleRoomPkCreateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are passed in the superclass parameter order, not slot order: slot 16 (edit_desc)
    // comes first and slot 1 (tv_title) comes last, so reordering the casts would put views into
    // the wrong fields.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[16]
        , (android.widget.EditText) bindings[14]
        , (android.widget.ImageView) bindings[3]
        , (com.dratavan.erban.common.widget.CircleImageView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RadioButton) bindings[11]
        , (android.widget.RadioButton) bindings[12]
        , (android.widget.RadioButton) bindings[13]
        , (android.widget.RadioGroup) bindings[10]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    // Slot 0 holds the root, which this layout requires to be a FrameLayout.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single set bit keeps hasPendingBindings true until executeBindings clears it.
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
    synchronized(this) {
      // There are no expressions to apply, so running the bindings only resets the dirty flag,
      // under the same lock that invalidateAll uses.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
