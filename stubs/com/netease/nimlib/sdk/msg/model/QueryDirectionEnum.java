// Stand-in for the NetEase IM SDK (no network, in memory): which way a history query reads from
// its anchor.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD,
    QUERY_NEW
}
