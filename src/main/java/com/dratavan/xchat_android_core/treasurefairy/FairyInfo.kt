/*
 * Holds one fairy's fields; selectedNum is the only var and has no default, so every construction
 * supplies it.
 */
package com.dratavan.xchat_android_core.treasurefairy

import java.io.Serializable

data class FairyInfo(
    val elfId: Long = 0,
    val elfNum: Int = 0,
    val elfLevel: Int = 0,
    val elfName: String = "",
    val elfPicUrl: String = "",
    var selectedNum: Int
) : Serializable
