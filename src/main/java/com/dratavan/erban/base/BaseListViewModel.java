package com.dratavan.erban.base;

import androidx.databinding.ViewDataBinding;

/**
 * A paged list loader with no binding of its own: the screen binds to its fields.
 */
public abstract class BaseListViewModel<D> extends BaseMsListViewModel<ViewDataBinding, D> {

    public BaseListViewModel() {
        super(null);
    }
}
