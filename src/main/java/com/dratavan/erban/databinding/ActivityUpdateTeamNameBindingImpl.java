/*
 * Concrete binding for the update-team-name layout, with no variables and no expressions. The
 * constructor maps three views into slots with mapBindings and passes them to the superclass. It
 * then clears the coordinator's binding tag, records the binding on the root and schedules a pass.
 * That pass, executeBindings, only resets the dirty flag, after which hasPendingBindings returns
 * false.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public class ActivityUpdateTeamNameBindingImpl extends ActivityUpdateTeamNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title_bar and et_content_team_name are found by id into slots 1 and 2, while slot 0
        // holds the coordinator located by its binding tag.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.et_content_team_name, 2);
    }

    /**
     * Starts with every bit set, becomes 0x1 after invalidateAll and drops to 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityUpdateTeamNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityUpdateTeamNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (TitleBar) bindings[1]
            );
        // The coordinator is the only tag-located view, so it is the only one whose tag is
        // cleared.
        this.coordinator.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            // There are no views to update; the pass only clears the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
