/*
 * Fixes ServiceResult's payload as a RedPacketInfo; code and message work as in the base class.
 */
package com.dratavan.xchat_android_core.bean.response.result;

import com.dratavan.xchat_android_core.redPacket.bean.RedPacketInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;

public class ShareRedPacketResult extends ServiceResult<RedPacketInfo> {
}
