/*
 * Presenter base that holds its view in mMvpView and offers empty lifecycle hooks, which
 * AbstractMvpFragment calls in lifecycle order.
 */
package com.dratavan.xchat_android_library.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Presenter 的基类：持有视图，并随视图的生命周期被调用
 */
public abstract class AbstractMvpPresenter<V extends Presenter> {

    /**
     * Null before attachMvpView and after detachMvpView, so code that runs late, such as a request
     * callback, must check it before use.
     */
    protected V mMvpView;

    public void attachMvpView(V view) {
        this.mMvpView = view;
    }

    public void detachMvpView() {
        this.mMvpView = null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    /**
     * Empty hooks; subclasses override only the ones they need.
     */
    public void onCreatePresenter(@Nullable Bundle savedInstanceState) {
    }

    public void onStartPresenter() {
    }

    public void onResumePresenter() {
    }

    public void onPausePresenter() {
    }

    public void onStopPresenter() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroyPresenter() {
    }
}
