/*
 * Builds the presenter before the base onCreate runs, then forwards each lifecycle step to it.
 * Start, resume and state saving reach it after the activity's own handling; pause, stop and
 * destroy reach it before. When PresenterFactory gives no presenter, the field stays null and
 * every forward is skipped.
 */
package com.dratavan.erban.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dratavan.xchat_android_library.base.Presenter;
import com.dratavan.xchat_android_library.base.factory.PresenterFactory;

/**
 * A BaseActivity with a presenter: made from the class's BindPresenter or CreatePresenter
 * annotation, given this screen as its view, and told of the screen's life cycle.
 */
public abstract class AbstractMvpActivity<V extends Presenter, P extends BaseMvpPresenter<V>> extends BaseActivity {

    private P mMvpPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Because this runs before super.onCreate, the presenter already exists and is attached
        // while the base classes' onCreate runs.
        mMvpPresenter = PresenterFactory.create(getClass());
        if (mMvpPresenter != null) {
            // The cast is unchecked because V is erased, so a subclass must itself be a V.
            mMvpPresenter.attachMvpView((V) this);
            mMvpPresenter.onCreatePresenter(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    public P getMvpPresenter() {
        return mMvpPresenter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mMvpPresenter != null) mMvpPresenter.onStartPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMvpPresenter != null) mMvpPresenter.onResumePresenter();
    }

    @Override
    protected void onPause() {
        if (mMvpPresenter != null) mMvpPresenter.onPausePresenter();
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (mMvpPresenter != null) mMvpPresenter.onStopPresenter();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMvpPresenter != null) mMvpPresenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed and only then detached, so it can still reach its view while
        // cleaning up.
        if (mMvpPresenter != null) {
            mMvpPresenter.onDestroyPresenter();
            mMvpPresenter.detachMvpView();
        }
        super.onDestroy();
    }
}
