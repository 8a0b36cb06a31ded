// Stand-in for the NetEase IM SDK (no network, in memory): the body of a non-text message; custom
// attachments turn themselves into JSON.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
