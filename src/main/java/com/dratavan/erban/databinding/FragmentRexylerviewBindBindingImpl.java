/*
 * Keeps the recycler and swipe-refresh views in step with a BaseListViewModel through a bit mask
 * of dirty flags. setViewModel and observable callbacks set bits under the object lock and request
 * a rebind. executeBindings then takes and clears the mask, re-reads the view model's fields and
 * re-registers listeners on its five observables. It updates only the views whose inputs changed,
 * and the flag mapping at the end gives each bit's meaning.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.common.widget.StatusLayout;

public class FragmentRexylerviewBindBindingImpl extends FragmentRexylerviewBindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no include table and no id table, mapBindings locates the three views by their
        // binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final StatusLayout statusLayout;

    public FragmentRexylerviewBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of bound views. The resulting array holds the root StatusLayout at 0,
        // the SwipeRefreshLayout at 1 and the RecyclerView at 2, as the casts below use them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRexylerviewBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching registration ids 0 to 4 in executeBindings
        // and onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.statusLayout = (StatusLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.statusLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings fills the views even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 instead of OR-ing replaces any partial flags. 0x40 passes every
                // test in executeBindings (0x7f, 0x61 and 0x7e), so all views update.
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
        // 20 is the binding id of the viewModel variable
        if (20 == variableId) {
            setViewModel((com.dratavan.erban.base.BaseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dratavan.erban.base.BaseListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 passes both the 0x61 and 0x7e tests, so a new view model refreshes the
            // spinner and the list together.
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged lets observers of this binding see the variable change.
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 loading, 1 throwable, 2
        // isLode, 3 data, 4 loadData. Any other slot returns false.
        switch (localFieldId) {
        case 0 :
            return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        case 1 :
            return onThrowableChanged((androidx.databinding.ObservableField) object, fieldId);
        case 2 :
            return onIsLodeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        case 3 :
            return onDataChanged((androidx.databinding.ObservableArrayList) object, fieldId);
        case 4 :
            return onLoadDataChanged((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        // Returning true tells the base class the change needs a rebind. Other field ids leave the
        // mask untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onThrowableChanged(androidx.databinding.ObservableField<java.lang.Throwable> Throwable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsLodeChanged(androidx.databinding.ObservableBoolean IsLode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataChanged(androidx.databinding.ObservableArrayList<java.lang.Object> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadDataChanged(androidx.databinding.ObservableArrayList<java.lang.Object> LoadData, int fieldId) {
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
        // Copying and zeroing the mask under the lock means changes that arrive while the views
        // update set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableBoolean viewModelIsLode = null;
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelData = null;
        // These defaults reach the views when the view model is null. The list then gets null
        // collections, false, a null throwable and a page size of 0, and the spinner stops.
        int viewModelPageSize = 0;
        com.dratavan.erban.base.BaseListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Throwable> viewModelThrowable = null;
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelLoadData = null;
        java.lang.Throwable viewModelThrowableGetViewModelThrowableGet = null;
        boolean viewModelIsLodeGet = false;
        boolean viewModelLoadingGet = false;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is loading (0x1), viewModel (0x20) and full invalidation (0x40). For example,
            // if only loading fires, the mask is 0x1, so this branch runs and the 0x7e branch is
            // skipped, and the list is not rebound.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                // Registering even a null value detaches the listener from any earlier loading
                // observable, so a replaced view model stops triggering rebinds.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
            // 0x7e covers every flag except loading, so a change to any list input, the view model
            // or full invalidation rebinds the list. pageSize is a plain field and is picked up
            // only on these passes.
            if ((dirtyFlags & 0x7eL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.throwable
                        viewModelThrowable = viewModel.throwable;
                        // read viewModel.isLode
                        viewModelIsLode = viewModel.isLode;
                        // read viewModel.data
                        viewModelData = viewModel.data;
                        // read viewModel.pageSize
                        viewModelPageSize = viewModel.pageSize;
                        // read viewModel.loadData
                        viewModelLoadData = viewModel.loadData;
                    }
                updateRegistration(1, viewModelThrowable);
                updateRegistration(2, viewModelIsLode);
                updateRegistration(3, viewModelData);
                updateRegistration(4, viewModelLoadData);


                if (viewModelThrowable != null) {
                    // read viewModel.throwable.get()
                    viewModelThrowableGetViewModelThrowableGet = viewModelThrowable.get();
                }
                if (viewModelIsLode != null) {
                    // read viewModel.isLode.get()
                    viewModelIsLodeGet = viewModelIsLode.get();
                }
            }
        }
        if ((dirtyFlags & 0x7eL) != 0) {

            // All five list inputs go to RvAdapter.bindRvData in one call, so a change to any one
            // of them rebinds with the current values of the others.
            com.dratavan.erban.bindadapter.RvAdapter.bindRvData(this.recyclerView, viewModelData, viewModelLoadData, viewModelIsLodeGet, viewModelThrowableGetViewModelThrowableGet, viewModelPageSize);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.refreshLayout.setRefreshing(viewModelLoadingGet);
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
