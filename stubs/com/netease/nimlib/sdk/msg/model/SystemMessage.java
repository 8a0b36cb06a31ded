// Stand-in for the NetEase IM SDK: the type of a system message (team invitation, application,
// friend request ...), which the app's ISysMsgCoreClient.onReceiveSystemMsg names; nothing makes one.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class SystemMessage implements Serializable {

}
