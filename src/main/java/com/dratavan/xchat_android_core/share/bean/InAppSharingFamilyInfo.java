package com.dratavan.xchat_android_core.share.bean;

import com.dratavan.xchat_android_core.family.bean.FamilyInfo;

/**
 * 站内分享的家族卡片
 */
public class InAppSharingFamilyInfo extends InAppSharingInfo<FamilyInfo> {
}
