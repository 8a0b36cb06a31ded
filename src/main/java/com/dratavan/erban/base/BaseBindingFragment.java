/*
 * onCreateView inflates the layout from getRootLayoutId into mBinding without attaching it to the
 * container, since the fragment manager adds it. It keeps the binding's root in mView as the
 * fragment's view.
 */
package com.dratavan.erban.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.xchat_android_library.annotation.ViewLayout;

/**
 * A BaseFragment whose view is the data-binding layout named by the class's ViewLayout.
 */
public abstract class BaseBindingFragment<T extends ViewDataBinding> extends BaseFragment {

    protected T mBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getRootLayoutId(), container, false);
        mView = mBinding.getRoot();
        return mView;
    }

    @Override
    public int getRootLayoutId() {
        ViewLayout layout = getClass().getAnnotation(ViewLayout.class);
        if (layout == null) {
            // A subclass without ViewLayout compiles but throws here on its first onCreateView.
            throw new IllegalStateException(getClass().getName() + " has no @ViewLayout");
        }
        return layout.value();
    }
}
