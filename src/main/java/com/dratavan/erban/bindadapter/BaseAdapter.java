package com.dratavan.erban.bindadapter;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A list adapter over a data-binding item layout: each item is set as the layout's variable
 * variableId and bound at once.
 */
public class BaseAdapter<T> extends BaseQuickAdapter<T, BindingViewHolder> {
    private final int variableId;

    public BaseAdapter(@LayoutRes int layoutResId, int variableId) {
        super(layoutResId);
        this.variableId = variableId;
    }

    @Override
    protected void convert(BindingViewHolder holder, T item) {
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(variableId, item);
        binding.executePendingBindings();
    }
}
