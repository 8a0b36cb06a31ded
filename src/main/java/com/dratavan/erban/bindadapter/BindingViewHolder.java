package com.dratavan.erban.bindadapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A list holder whose item view is a data-binding layout; it keeps the item's binding.
 */
public class BindingViewHolder extends BaseViewHolder {
    private final ViewDataBinding binding;

    public BindingViewHolder(View view) {
        super(view);
        // The list's own views (load-more footer, empty view) are no binding layout and keep none.
        binding = view.getTag() instanceof String || DataBindingUtil.getBinding(view) != null
                ? DataBindingUtil.bind(view) : null;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
