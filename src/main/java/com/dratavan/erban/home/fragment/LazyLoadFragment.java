/*
 * Defers a subclass's data load until its view exists and it is visible to the user, then calls
 * onLazyLoad.
 */
package com.dratavan.erban.home.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dratavan.erban.base.BaseFragment;

public abstract class LazyLoadFragment extends BaseFragment {
    private boolean isViewCreated;
    private boolean isVisibleToUser;
    private boolean isLoaded;

    public void tryLazyLoad() {
        // With the default isReadyForLoad, this also reloads each time the tab becomes visible
        // again.
        if(isViewCreated && isVisibleToUser && (!isLoaded || isReadyForLoad())) {
            isLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        this.isViewCreated = true;
        if(!this.isLoaded) {
            this.tryLazyLoad();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        this.tryLazyLoad();
    }

    protected abstract void onLazyLoad();

    /**
     * Overriding this to return false limits loading to the first time.
     */
    protected boolean isReadyForLoad() {
        return true;
    }
}
