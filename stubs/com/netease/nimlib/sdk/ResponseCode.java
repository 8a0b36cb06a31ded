// Stand-in for the NetEase IM SDK (no network, in memory): the result codes of a call that every
// callback shares (the services' own failure codes are named where they are used).
package com.netease.nimlib.sdk;

public final class ResponseCode {
    public static final int RES_SUCCESS = 200;
    public static final int RES_EXCEPTION = 1000;

}
