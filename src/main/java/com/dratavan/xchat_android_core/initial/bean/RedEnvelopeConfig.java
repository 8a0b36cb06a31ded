package com.dratavan.xchat_android_core.initial.bean;

import java.io.Serializable;

/**
 * 启动配置里的红包配置
 */
public class RedEnvelopeConfig implements Serializable {
    /** Fee of a diamond transfer, in percent (0: none). */
    private double rate;

    public double getRate() {
        return rate;
    }
}
