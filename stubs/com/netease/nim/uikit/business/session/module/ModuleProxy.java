// Stand-in for the NetEase IM UI kit: what a session's panels ask of the screen that holds them.
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface ModuleProxy {
    boolean sendMessage(IMMessage message);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();

    void onItemFooterClick(IMMessage message);

    /** The messages a session shows of those it got; all of them unless the screen says otherwise. */
    default List<IMMessage> filterMessage(List<IMMessage> messages) {
        return messages;
    }
}
