package com.dratavan.xchat_android_core.box

/**
 * showRate defaults to 0.0 when the server omits it.
 */
class BoxRuleInfo(
    val prizeId: Int = 0,//奖品Id
    val prizeName: String = "",//奖品名称
    val prizeUrl: String = "",//奖品图片
    val platformValue: Int = 0,//平台币价值
    val showRate: Double = 0.0,//几率
)
