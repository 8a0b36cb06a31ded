package com.dratavan.erban.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A BaseFragment whose view is the binding named by the type argument; subclasses fill it in
 * init() or initiate().
 */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends BaseFragment {

    private VB binding;
    private boolean destroyView;

    public VB getBinding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BaseViewBindingActivity.inflateBinding(getClass(), inflater);
        mView = binding.getRoot();
        destroyView = false;
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyView = true;
    }

    /** Whether this fragment's view has been destroyed, so late callbacks must not touch the binding. */
    public boolean isDestroyView() {
        return destroyView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    protected void init() {
    }

    @Override
    public int getRootLayoutId() {
        return 0;
    }
}
