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
        binding = DataBindingUtil.bind(view);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
