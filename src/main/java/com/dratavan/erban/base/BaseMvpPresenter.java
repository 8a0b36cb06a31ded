/*
 * Presenter base that adds no behavior: both lifecycle overrides only delegate to BasePresenter,
 * so subclasses inherit its create and destroy handling unchanged.
 */
package com.dratavan.erban.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dratavan.xchat_android_library.base.BasePresenter;
import com.dratavan.xchat_android_library.base.Presenter;

public class BaseMvpPresenter<V extends Presenter> extends BasePresenter<V> {


    @Override
    public void onCreatePresenter(@Nullable Bundle savedInstanceState) {
        super.onCreatePresenter(savedInstanceState);
    }

    @Override
    public void onDestroyPresenter() {
        super.onDestroyPresenter();
    }
}
