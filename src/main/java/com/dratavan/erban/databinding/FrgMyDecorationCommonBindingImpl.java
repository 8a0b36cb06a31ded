/*
 * Connects a BaseListViewModel to the decoration list layout. Its loading flag drives the
 * SwipeRefreshLayout spinner, and its list fields feed the RecyclerView through
 * RvAdapter.bindRvData. setViewModel and the five on*Change listeners only set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes the flags under the lock, re-registers the
 * observables and updates only the views whose masks match. Bit 5 marks a new view model and bit 6
 * a full invalidation, so either one refreshes both views.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dratavan.erban.base.BaseListViewModel;

public class FrgMyDecorationCommonBindingImpl extends FrgMyDecorationCommonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dratavan.erban.common.widget.StatusLayout mboundView0;

    public FrgMyDecorationCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: the root StatusLayout at 0, the refresh layout at 1 and the list at 2.
        // All are found by tag, so no id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FrgMyDecorationCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves local field ids 0 to 4, one for each observable that updateRegistration
        // tracks and onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (com.dratavan.erban.common.widget.StatusLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 6, which lies in both update masks, so the first pass sets both
                // the spinner and the list.
                mDirtyFlags = 0x40L;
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
        // Accepts only the id that setViewModel also passes to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (21 == variableId) {
            setViewModel((BaseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 lies in both masks, 0x61 and 0x7e, so swapping view models refreshes every
            // bound view on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration, so each case casts to the
        // observable type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onLoadingChange((ObservableBoolean) object, fieldId);
            case 1 :
                return onThrowableChange((ObservableField<Throwable>) object, fieldId);
            case 2 :
                return onIsLodeChange((ObservableBoolean) object, fieldId);
            case 3 :
                return onDataChange((ObservableArrayList) object, fieldId);
            case 4 :
                return onLoadDataChange((ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChange(ObservableBoolean ViewModelLoading, int fieldId) {
        // A fieldId of 0 means the whole value changed. Any other id returns false, so no rebind
        // is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onThrowableChange(ObservableField<Throwable> ViewModelThrowable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsLodeChange(ObservableBoolean ViewModelIsLode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataChange(ObservableArrayList ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadDataChange(ObservableArrayList ViewModelLoadData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelLoading = false;
        java.lang.Throwable viewModelThrowable = null;
        boolean viewModelIsLode = false;
        androidx.databinding.ObservableArrayList viewModelLoadData = null;
        androidx.databinding.ObservableArrayList viewModelData = null;
        int viewModelPageSize = 0;
        ObservableBoolean viewModelLoadingField = null;
        ObservableField<Throwable> viewModelThrowableField = null;
        ObservableBoolean viewModelIsLodeField = null;
        com.dratavan.erban.base.BaseListViewModel viewModel = mViewModel;

        synchronized(this) {
            // Reading and zeroing the flags in one locked step means changes that land during this
            // pass set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0x61 covers loading (bit 0), a new view model (bit 5) and full invalidation (bit
        // 6). updateRegistration moves slot 0's listener to the current loading observable, or
        // drops it when that is null, which leaves viewModelLoading false.
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoadingField = viewModel.loading;
            }
            updateRegistration(0, viewModelLoadingField);
            if (viewModelLoadingField != null) {
                viewModelLoading = viewModelLoadingField.get();
            }
        }
        // Mask 0x7e covers bits 1 to 6. For example, a change to data sets 0x8: 0x8 & 0x7e is 0x8,
        // so the list is rebound, while 0x8 & 0x61 is 0, so the spinner is left alone.
        if ((dirtyFlags & 0x7eL) != 0) {
            if (viewModel != null) {
                // read viewModel.throwable
                viewModelThrowableField = viewModel.throwable;
                // read viewModel.isLode
                viewModelIsLodeField = viewModel.isLode;
                // read viewModel.data
                viewModelData = viewModel.data;
                // read viewModel.pageSize
                viewModelPageSize = viewModel.pageSize;
                // read viewModel.loadData
                viewModelLoadData = viewModel.loadData;
            }
            updateRegistration(1, viewModelThrowableField);
            updateRegistration(2, viewModelIsLodeField);
            updateRegistration(3, viewModelData);
            updateRegistration(4, viewModelLoadData);
            if (viewModelThrowableField != null) {
                viewModelThrowable = viewModelThrowableField.get();
            }
            if (viewModelIsLodeField != null) {
                viewModelIsLode = viewModelIsLodeField.get();
            }
        }
        if ((dirtyFlags & 0x7eL) != 0) {
            // With no view model, this passes null lists, a null throwable, false and a page size
            // of 0.
            com.dratavan.erban.bindadapter.RvAdapter.bindRvData(this.recyclerView, viewModelData, viewModelLoadData, viewModelIsLode, viewModelThrowable, viewModelPageSize);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Stops the spinner whenever loading is false, including when there is no view model.
            this.swipeRefreshLayout.setRefreshing(viewModelLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.throwable
        flag 2 (0x4L): viewModel.isLode
        flag 3 (0x8L): viewModel.data
        flag 4 (0x10L): viewModel.loadData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
