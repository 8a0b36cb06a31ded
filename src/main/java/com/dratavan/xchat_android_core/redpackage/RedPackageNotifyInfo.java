package com.dratavan.xchat_android_core.redpackage;

import lombok.Data;

@Data
public class RedPackageNotifyInfo {
    private String redEnvelopeId;
    private long roomUid;
    private String sendUserNick;
}
