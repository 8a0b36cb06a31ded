/*
 * Keeps the decoration list screen in step with a BaseListViewModel. It listens to five
 * observables on the model and records each change as a bit in dirtyFlags. On rebind it pushes the
 * list data into the RecyclerView through RvAdapter.bindRvData and the loading state into the
 * SwipeRefreshLayout. Change callbacks and setViewModel only set bits and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose inputs changed, using the bit layout given in the flag mapping at the end of the
 * class.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dratavan.erban.base.BaseListViewModel;
import com.dratavan.erban.bindadapter.RvAdapter;
import com.dratavan.erban.common.widget.StatusLayout;

public class FragmentMyDecorationCommonBindingImpl extends FragmentMyDecorationCommonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  /**
   * The root view, taken from bindings[0]; it is kept here only so its tag can be cleared.
   */
  @NonNull
  private final StatusLayout statusLayout;

  /**
   * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
   * full-rebind bit 0x40.
   */
  private long dirtyFlags = -1;
  public FragmentMyDecorationCommonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root
  ) {
    // mapBindings gathers the layout's three bound views into an array that the private
    // constructor reads by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }
  private FragmentMyDecorationCommonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the number of observable slots, 0 to 4, shared by updateRegistration and onFieldChange.
    super(bindingComponent, root, 5
        , (RecyclerView) bindings[2]
        , (SwipeRefreshLayout) bindings[1]
        );
    this.statusLayout = (StatusLayout) bindings[0];
    // The tags were needed only to locate the views in mapBindings, so they are cleared once the
    // views are held.
    this.statusLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.swipeRefresh.setTag(null);
    setRootTag(root);
    // Schedules a first full bind, so the views reflect the model as soon as one is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns the flags instead of OR-ing them in. 0x40 on its own already selects both view
      // updates, because it lies inside both the 0x7e mask and the 0x61 mask.
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the updateRegistration calls in executeBindings. An unknown slot
    // returns false, and no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onLoadingChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onThrowableChanged((ObservableField<Throwable>) object, fieldId);
      case 2 :
        return onIsLodeChanged((ObservableBoolean) object, fieldId);
      case 3 :
        return onDataChanged((ObservableArrayList) object, fieldId);
      case 4 :
        return onLoadDataChanged((ObservableArrayList) object, fieldId);
    }
    return false;
  }
  // Field id 0 means the whole observable changed.
  private boolean onLoadingChanged(ObservableBoolean loading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onThrowableChanged(ObservableField<Throwable> throwable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onIsLodeChanged(ObservableBoolean isLode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onDataChanged(ObservableArrayList data, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoadDataChanged(ObservableArrayList loadData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable BaseListViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x20 lies inside both masks, so a new model refreshes both the list and the refresh
      // indicator.
      dirtyFlags |= 0x20L;
    }
    // 20 is the binding id of the viewModel variable
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 20 is accepted. Any other id leaves the binding unchanged and returns
    // false, and the cast throws if the value is not a BaseListViewModel.
    if (20 == variableId) {
      setViewModel((BaseListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies the pending bits and clears them under the lock. A change that arrives while this
    // pass runs sets fresh bits for the next pass, so it is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // These defaults (false, null, 0) are the values that reach the views when no model is set.
    boolean viewModelRecyclerViewRefresh = false;
    boolean viewModelIsLodeGet = false;
    ObservableArrayList viewModelLoadData = null;
    int viewModelPageSize = 0;
    Throwable viewModelThrowableGet = null;
    BaseListViewModel viewModel = this.viewModel;
    ObservableField viewModelThrowable = null;
    ObservableBoolean viewModelIsLode = null;
    ObservableArrayList viewModelData = null;
    ObservableBoolean viewModelLoading = null;

    if ((dirtyFlags & 0x7fL) != 0) {

        // 0x7e covers every flag except loading. For example, a data change alone (0x8) rereads
        // all the list inputs but does not read loading.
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
                // Points slots 1 to 4 at the current model's observables, so after a model swap
                // the old model's fields no longer trigger rebinds.
                updateRegistration(1, viewModelThrowable);
                updateRegistration(2, viewModelIsLode);
                updateRegistration(3, viewModelData);
                updateRegistration(4, viewModelLoadData);


                if (viewModelThrowable != null) {
                    // read viewModel.throwable.get()
                    viewModelThrowableGet = (Throwable) viewModelThrowable.get();
                }
                if (viewModelIsLode != null) {
                    // read viewModel.isLode.get()
                    viewModelIsLodeGet = viewModelIsLode.get();
                }
        }
        // 0x61 covers loading, viewModel and the full rebind. A lone loading change (0x1) fails
        // the 0x7e test above and reaches only this branch.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelRecyclerViewRefresh = viewModelLoading.get();
                }
        }
    }
    if ((dirtyFlags & 0x7eL) != 0) {
        // All five list inputs are passed together, even when only one of them changed.
        RvAdapter.bindRvData(this.recyclerView, viewModelData, viewModelLoadData, viewModelIsLodeGet, viewModelThrowableGet, viewModelPageSize);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        // The refresh spinner shows exactly while the model's loading flag is true.
        this.swipeRefresh.setRefreshing(viewModelRecyclerViewRefresh);
    }
  }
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
