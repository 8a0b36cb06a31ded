/*
 * Holds one exchange reward record with every field defaulted, and derives two display strings
 * from its reward fields.
 */
package com.dratavan.xchat_android_core.treasurefairy

data class ExchangeGiftInfo(
    val expendNum: Int = 0,
    val itemId: Long = 0,
    val level: Int = 0,
    val rewardId: Int = 0,
    val rewardName: String = "",
    val rewardNum: Int = 0,
    val rewardPicUrl: String = "",
    val rewardShowValue: String = "",
    val rewardUnit: String = "",
    val rewardType: String = "",
    val type: Int = 0,
    val createTime: Long = 0,
    val convertLevel: Int = 0
) {
    /**
     * Only an exact, case-sensitive "gift" rewardType uses the show value, e.g. Rose with 10 gives
     * Rose(10钻); any other type joins rewardNum and rewardUnit, e.g. Rose(3天).
     */
    val prizeName: String get() {
        return if (rewardType == "gift") {
            rewardName + "(" + rewardShowValue + "钻)"
        } else {
            rewardName + "(" + "$rewardNum$rewardUnit" + ")"
        }
    }

    /**
     * Same split as prizeName but without the name: 10钻 for gifts, otherwise e.g. 3天.
     */
    val prizeUnit : String get() {
        return if (rewardType == "gift") rewardShowValue + "钻" else  "$rewardNum$rewardUnit"
    }
}
