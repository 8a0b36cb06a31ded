package com.dratavan.xchat_android_core.treasurefairy

// 合成抽奖信息
data class DrawInfo(
    val drawTicketNum: Int = 0,
    val luckyNum: Int = 0,
    val needLuckyNum: Int = 0
)
