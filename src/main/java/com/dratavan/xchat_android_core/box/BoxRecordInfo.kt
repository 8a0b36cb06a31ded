/*
 * Holds one prize from a box draw record; every field defaults to zero or empty.
 */
package com.dratavan.xchat_android_core.box

class BoxRecordInfo(
    val prizeId: Int = 0,//奖品Id
    val prizeType: Int = 0,
    val prizeName: String = "",//奖品名称
    val prizeImgUrl: String = "",//奖品图片
    val platformValue: Int = 0,//平台币价值
    val prizeLevel: Int = 0,
    val prizeNum: Int = 0,//个数
    val createTime: Long = 0L//获得时间
)
