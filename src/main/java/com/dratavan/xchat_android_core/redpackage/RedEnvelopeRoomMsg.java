/*
 * RedPackageModel.openRedPackage returns this after an open; amount is a double and
 * redEnvelopeType an int code.
 */
package com.dratavan.xchat_android_core.redpackage;

import lombok.Data;

@Data
public class RedEnvelopeRoomMsg {
    private double amount;
    private String openRedEnvelopeId;
    private String openRedEnvelopeUserNick;
    private String redEnvelopeMasterId;
    private String redEnvelopeMasterNick;
    private int redEnvelopeType;
}
