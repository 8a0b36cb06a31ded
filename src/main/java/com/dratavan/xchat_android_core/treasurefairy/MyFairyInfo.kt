/*
 * Groups three nullable FairyInfo lists with avatar and nick strings.
 */
package com.dratavan.xchat_android_core.treasurefairy

data class MyFairyInfo(
        val highElves: ArrayList<FairyInfo>? = null,
        val lowElves: ArrayList<FairyInfo>? = null,
        val middleElves: ArrayList<FairyInfo>? = null,
        val avatar: String = "",
        val nick: String = "",
        val chipNum: Int
)
