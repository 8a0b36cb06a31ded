/*
 * Reward message data with user, room and reward fields; every field defaults to null except
 * rewardNum, which defaults to 0.
 */
package com.dratavan.xchat_android_core.treasurefairy

data class FairyMsgInfo(
    val uid: Long? = null,
    val nick: String? = null,
    val roomUid: Long? = null,

    // 仙宝类型
    val rewardType: String? = null,

    // 仙宝名称
    val rewardName: String? = null,

    // 仙宝等级
    val rewardLevel: Int? = null,

    // 仙宝数量
    val rewardNum: Int = 0,

    // 等级限制
    val userLevelLimit: Int? = null,

    // 仙宝展示价值
    val rewardShowValue: Int? = null
)
