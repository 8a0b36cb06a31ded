// Stand-in for the NetEase IM SDK (no network, in memory): the list of system messages and their
// unread count.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.List;

public interface SystemMessageService {
    List<SystemMessage> querySystemMessagesBlock(int offset, int limit);

    int querySystemMessageUnreadCountBlock();

    void resetSystemMessageUnreadCount();

    void deleteSystemMessage(long messageId);

    void clearSystemMessages();
}
