/*
 * Callbacks for the topic screen: the loaded topics, a save confirmation, and error or general
 * messages as strings.
 */
package com.dratavan.erban.miniworld.view;

import com.dratavan.xchat_android_core.miniworld.bean.TopicInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface TopicView extends Presenter {

    void showTopics(List<TopicInfo> topics);

    void showTopicError(String error);

    void onTopicSaved();

    void showTopicMessage(String message);
}
