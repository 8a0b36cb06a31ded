/*
 * Immutable prize record where every field has a default, so it can be built empty.
 */
package com.dratavan.xchat_android_core.treasurefairy

data class PrizeInfo(
        val rewardId: Int = 0,// 奖励Id
        val rewardName: String = "",// 名称
        val rewardNum: Int = 0,
        val rewardOrder: Int = 0,
        val rewardLevel: Int = 0,
        val rewardPicUrl: String = "",// 图片地址
        val rewardType: String = "",
        val rewardUnit: String = "",// 单位
        val drawTime: Long = 0,// 获得时间
        val poolLevel: Int = 0,
        val propType: Int? = null,
        val itemIndex: Int = 0
)
