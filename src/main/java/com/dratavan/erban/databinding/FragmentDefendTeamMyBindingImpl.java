/*
 * Concrete binding for fragment_defend_team_my. A static table gives each of fifteen view ids a
 * slot from 1 to 15, and the public constructor has mapBindings fill a 16-slot array with the root
 * at 0. The private constructor casts each slot and passes the views to the base class in slot
 * order. It binds no variables: setVariable rejects every id, onFieldChange ignores all changes,
 * and executeBindings only resets the dirty flags to 0 under the lock.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class FragmentDefendTeamMyBindingImpl extends FragmentDefendTeamMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.badge_view, 1);
        sViewsWithIds.put(R.id.edit_desc_view, 2);
        sViewsWithIds.put(R.id.manifesto_view, 3);
        sViewsWithIds.put(R.id.member_title_view, 4);
        sViewsWithIds.put(R.id.rank_avatar1, 5);
        sViewsWithIds.put(R.id.rank_avatar2, 6);
        sViewsWithIds.put(R.id.rank_avatar3, 7);
        sViewsWithIds.put(R.id.rank_button, 8);
        sViewsWithIds.put(R.id.rank_name1, 9);
        sViewsWithIds.put(R.id.rank_name2, 10);
        sViewsWithIds.put(R.id.rank_name3, 11);
        sViewsWithIds.put(R.id.rank_radio_group, 12);
        // rb_rank_total at slot 13 and rb_rank_week at slot 14 reach totalRankRadio and
        // weekRankRadio by constructor position, not by matching names.
        sViewsWithIds.put(R.id.rb_rank_total, 13);
        sViewsWithIds.put(R.id.rb_rank_week, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
    }

    @NonNull
    private final android.view.View mboundView0;

    public FragmentDefendTeamMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is slot 0 for the root plus the 15 mapped ids; the count must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentDefendTeamMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout: slot 1 and slots 5 to 7 are
        // ImageViews, 12 is the RadioGroup and 15 is the RecyclerView. A mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and queues a rebind; until executeBindings runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variableId, telling the caller the variable was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
