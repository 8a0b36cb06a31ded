// Stand-in for the NetEase IM SDK (no network, in memory): how the user is told of a team's
// messages.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMessageNotifyTypeEnum {
    All,
    Manager,
    Mute
}
