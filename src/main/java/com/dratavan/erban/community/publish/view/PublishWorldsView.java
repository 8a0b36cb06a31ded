package com.dratavan.erban.community.publish.view;

import com.dratavan.xchat_android_core.community.bean.MiniWorldChooseInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

/**
 * View callbacks for loading worlds, a published dynamic, and error and message states.
 */
public interface PublishWorldsView extends Presenter {
    void onWorldsLoaded(List<MiniWorldChooseInfo> infos);
    void onPublishSucceed();
    void onError(Throwable throwable);
    void onMessage(String msg);
}
