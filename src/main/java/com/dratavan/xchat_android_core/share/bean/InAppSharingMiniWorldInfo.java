package com.dratavan.xchat_android_core.share.bean;

import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldDetailInfo;

/**
 * 站内分享的小世界卡片
 */
public class InAppSharingMiniWorldInfo extends InAppSharingInfo<MiniWorldDetailInfo> {
}
