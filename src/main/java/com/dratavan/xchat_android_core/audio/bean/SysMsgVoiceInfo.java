/*
 * Serializable holder with public fields for one voice-review system notice. It has no logic.
 */
package com.dratavan.xchat_android_core.audio.bean;

import java.io.Serializable;

/**
 * 声音审核的系统通知：status 审核结果，reason 未通过原因，点击按 routerType/routerValue 跳转
 */
public class SysMsgVoiceInfo implements Serializable {
    public int status;
    public String reason;
    public int routerType;
    public String routerValue;
}
