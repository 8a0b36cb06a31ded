package com.dratavan.xchat_android_core.initial.bean;

import java.io.Serializable;

/**
 * 启动配置里的交易税配置
 */
public class TaxInfo implements Serializable {
}
