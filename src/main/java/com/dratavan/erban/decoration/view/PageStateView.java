package com.dratavan.erban.decoration.view;

import com.dratavan.xchat_android_library.base.Presenter;

/**
 * A view that can report whether more pages remain to load.
 */
public interface PageStateView extends Presenter {
    boolean hasMore();
}
