/*
 * The audio SDKs an engine can be chosen from.
 */
package com.dratavan.xchat_android_core.manager;

public enum EngineType {
    /**
     * 声网基础版
     */
    TYPE_AGORA,
    /**
     * 声网音质增强版
     */
    TYPE_AGORA_QUICKNESS,
    /**
     * 即构
     */
    TYPE_ZEGO,
    /**
     * 腾讯
     */
    TYPE_TRTC

}
