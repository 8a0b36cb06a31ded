/*
 * Callbacks a world-choosing screen gets from its presenter: a loaded page of worlds, or a load
 * error message.
 */
package com.dratavan.erban.community.publish.view;

import com.dratavan.xchat_android_core.community.bean.MiniWorldChooseInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface WorldChooseView extends Presenter {
    void onWorldsLoaded(List<MiniWorldChooseInfo> worlds);
    void onLoadError(String msg);
}
