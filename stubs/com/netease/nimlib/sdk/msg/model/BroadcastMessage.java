// Stand-in for the NetEase IM SDK (no network, in memory): a broadcast to every online user.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class BroadcastMessage implements Serializable {
    private final String content;

    public BroadcastMessage(long id, String fromAccount, long time, String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
