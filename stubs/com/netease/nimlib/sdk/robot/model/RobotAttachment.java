// Stand-in for the NetEase IM SDK (no network, in memory): the body of a message to or from a
// robot account.
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class RobotAttachment implements MsgAttachment {

    private final String robotAccount;
    private final String content;

    public RobotAttachment(String robotAccount, boolean fromRobot, String content) {
        this.robotAccount = robotAccount;
        this.content = content;
    }

    public String getFromRobotAccount() {
        return robotAccount;
    }

    @Override
    public String toJson(boolean send) {
        return content;
    }
}
