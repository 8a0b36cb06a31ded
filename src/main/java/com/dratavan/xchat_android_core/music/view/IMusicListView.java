/*
 * A view contract that adds nothing beyond the Presenter it extends.
 */
package com.dratavan.xchat_android_core.music.view;

import com.dratavan.xchat_android_library.base.Presenter;

public interface IMusicListView extends Presenter {
}
