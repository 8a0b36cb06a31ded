/*
 * Declares the typed view fields and inflate helpers for the common decoration list layout, a
 * pull-to-refresh container around a RecyclerView. A subclass supplies setViewModel and the
 * binding logic, and inflate returns that subclass through inflateInternal.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseListViewModel;

/**
 * 我的装饰通用普通的界面
 */
public abstract class FrgMyDecorationCommonBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds the list view model for the layout; a subclass assigns it in setViewModel and reads it
     * on each binding pass.
     */
    @Bindable
    protected BaseListViewModel mViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    protected FrgMyDecorationCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable BaseListViewModel viewModel);

    @NonNull
    public static FrgMyDecorationCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever default component DataBindingUtil holds.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FrgMyDecorationCommonBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.<FrgMyDecorationCommonBinding>inflateInternal(inflater,
                R.layout.frg_my_decoration_common, null, false, component);
    }
}
