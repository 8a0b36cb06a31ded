/*
 * Holds a mutable Compound list plus a level, defaulting to empty and zero.
 */
package com.dratavan.xchat_android_core.treasurefairy

data class FairyTestParam(
        val expendList: MutableList<Compound> = ArrayList(),
        var level: Int = 0
)
