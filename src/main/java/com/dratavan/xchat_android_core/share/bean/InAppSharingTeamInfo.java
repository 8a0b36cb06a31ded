package com.dratavan.xchat_android_core.share.bean;

import com.dratavan.xchat_android_core.team.bean.TeamInfo;

/**
 * 站内分享的群卡片
 */
public class InAppSharingTeamInfo extends InAppSharingInfo<TeamInfo> {
}
