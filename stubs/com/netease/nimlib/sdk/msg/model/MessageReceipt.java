// Stand-in for the NetEase IM SDK (no network, in memory): the other side has read a P2P session up
// to a time.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MessageReceipt implements Serializable {

}
