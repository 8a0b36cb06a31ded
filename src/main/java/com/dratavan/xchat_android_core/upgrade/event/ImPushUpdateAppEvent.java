package com.dratavan.xchat_android_core.upgrade.event;

/**
 * 服务端推送了新版本，需要检查强制升级
 */
public class ImPushUpdateAppEvent {
}
