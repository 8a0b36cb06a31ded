/*
 * Narrows AbstractMvpActivity so that its presenter P must be a BaseMvpPresenter of V.
 */
package com.dratavan.erban.base;

import com.dratavan.xchat_android_library.base.Presenter;

public abstract class BaseMvpActivity<V extends Presenter, P extends BaseMvpPresenter<V>>
        extends AbstractMvpActivity<V,P> {
}
