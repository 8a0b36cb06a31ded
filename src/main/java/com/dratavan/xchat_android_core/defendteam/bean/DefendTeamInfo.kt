/*
 * Immutable team record nesting a nullable DefendOwnerInfo and two nullable MemberInfo lists.
 */
package com.dratavan.xchat_android_core.defendteam.bean

data class DefendTeamInfo(
    val guardsTeamOwnerInfoDto: DefendOwnerInfo? = null,
    val isHave: Boolean = false,
    val totalRankList: MutableList<MemberInfo>? = null,
    val weekRankList: MutableList<MemberInfo>? = null,
    val isSecret: Boolean = false,
    val totalNum: Int = 0,
    val isJoin: Boolean = false
)
