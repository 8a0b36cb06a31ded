package com.dratavan.erban.base;

import com.dratavan.xchat_android_library.base.BasePresenter;
import com.dratavan.xchat_android_library.base.Presenter;

/**
 * A BaseMvpFragment without a presenter of its own: the status pages, toasts, dialogs and
 * set-up hooks for plain fragments.
 */
public abstract class BaseFragment extends BaseMvpFragment<Presenter, BasePresenter<Presenter>> {

    @Override
    public void initiate() {
    }

    @Override
    public void onFindViews() {
    }

    @Override
    public void onSetListener() {
    }
}
