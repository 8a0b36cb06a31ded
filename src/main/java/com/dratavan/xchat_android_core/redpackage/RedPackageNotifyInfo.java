/*
 * RedPackageModel.getRedPackage emits these one by one; redEnvelopeId is what openRedPackage
 * takes.
 */
package com.dratavan.xchat_android_core.redpackage;

import lombok.Data;

@Data
public class RedPackageNotifyInfo implements java.io.Serializable {
    private String redEnvelopeId;
    private long roomUid;
    private String sendUserNick;
}
