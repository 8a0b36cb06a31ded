/*
 * Lombok generates isLostUser and isClaimedAward for the two boolean flags.
 */
package com.dratavan.xchat_android_core.recall.bean;

import lombok.Data;

/**
 * 召回检查的结果：是否流失用户，是否已领过回归奖励
 */
@Data
public class CheckLostUserInfo {
    private boolean lostUser;
    private boolean claimedAward;
}
