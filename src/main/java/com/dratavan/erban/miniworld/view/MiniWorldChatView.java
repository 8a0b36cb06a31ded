/*
 * Callbacks for a mini world chat screen: chat info, messages, title updates, error and empty
 * states, hiding the loader, and a generic event with an int code and varargs.
 */
package com.dratavan.erban.miniworld.view;

import com.dratavan.xchat_android_core.miniworld.bean.MWChatInfo;
import com.dratavan.xchat_android_library.base.Presenter;

public interface MiniWorldChatView extends Presenter {

    void showChatEvent(int event, Object... args);

    void showChatMessage(String message);

    void showChatInfo(MWChatInfo info);

    void showChatError(String error);

    void showChatEmpty();

    void onChatTitleUpdated(String title);

    void hideChatLoading();
}
