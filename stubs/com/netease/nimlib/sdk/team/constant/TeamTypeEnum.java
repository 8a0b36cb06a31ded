// Stand-in for the NetEase IM SDK (no network, in memory): the kind of a team.
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal,
    Advanced
}
