package com.dratavan.erban.decoration.view;

import com.dratavan.xchat_android_library.base.Presenter;

/**
 * A host that tells its page, once, that the page needs to load again.
 */
public interface PageStateView extends Presenter {
    boolean consumeNeedReload();
}
