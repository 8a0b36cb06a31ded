/*
 * Base fragment for MVP screens: it creates a presenter from the class annotation through
 * PresenterFactory, attaches itself as the view in onCreate, and forwards each lifecycle step to
 * the presenter hook of the same name. Start and resume are forwarded after the superclass call,
 * pause and stop before it, and the destroy hook runs before the view is detached. With no
 * annotation the presenter is null and every forward is skipped.
 */
package com.dratavan.xchat_android_library.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dratavan.xchat_android_library.base.factory.PresenterFactory;
import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * MVP 的 Fragment 基类：按注解创建 Presenter，把自己作为视图交给它，并转发生命周期
 */
public abstract class AbstractMvpFragment<V extends Presenter, P extends AbstractMvpPresenter<V>> extends RxFragment {

    /**
     * May already exist from getMvpPresenter before onCreate, in which case onCreate reuses it.
     */
    private P mMvpPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mMvpPresenter == null) mMvpPresenter = PresenterFactory.create(getClass());
        if (mMvpPresenter != null) {
            // The concrete fragment must implement the view type V that its presenter expects.
            mMvpPresenter.attachMvpView((V) this);
            mMvpPresenter.onCreatePresenter(savedInstanceState);
        }
    }

    /** Made on first use when a host asks for it before onCreate (e.g. a pager page not yet added); the view joins it in onCreate. */
    public P getMvpPresenter() {
        if (mMvpPresenter == null) mMvpPresenter = PresenterFactory.create(getClass());
        return mMvpPresenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mMvpPresenter != null) mMvpPresenter.onStartPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMvpPresenter != null) mMvpPresenter.onResumePresenter();
    }

    @Override
    public void onPause() {
        // The presenter is paused before the fragment, mirroring the order of start and resume.
        if (mMvpPresenter != null) mMvpPresenter.onPausePresenter();
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mMvpPresenter != null) mMvpPresenter.onStopPresenter();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Called after the superclass has saved its own state, so the presenter writes into the
        // same Bundle.
        if (mMvpPresenter != null) mMvpPresenter.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        if (mMvpPresenter != null) {
            // The destroy hook runs while the view is still attached, so it may still use it;
            // after detach getMvpView returns null.
            mMvpPresenter.onDestroyPresenter();
            mMvpPresenter.detachMvpView();
        }
        super.onDestroy();
    }
}
