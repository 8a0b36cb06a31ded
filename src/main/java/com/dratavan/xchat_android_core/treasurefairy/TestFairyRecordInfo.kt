/*
 * Holds one record pairing elf and compound levels with the FairyInfo entries listed as expended.
 */
package com.dratavan.xchat_android_core.treasurefairy

data class TestFairyRecordInfo(
    val compoundLevel: Int = 0,
    val createTime: Long = 0,
    val elfLevel: Int = 0,
    val elfName: String = "",
    val expendList: List<FairyInfo> = emptyList(),
    val recordId: Long = 0
)
