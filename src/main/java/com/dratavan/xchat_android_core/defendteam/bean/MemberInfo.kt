package com.dratavan.xchat_android_core.defendteam.bean

/**
 * Rank and guard value stay nullable with no default number, while uid defaults to 0 when absent.
 */
data class MemberInfo(
    val avatar: String? = null,
    val badgePic: String? = null,
    val badgeMpPic: String? = null,
    val erbanNo: Int? = null, //ERBAN ID
    val gender: Int? = null, // 性别 0保密 1男 2女
    val guardsVal: String? = null, //守护值
    val levelSeq: Int? = null, //等级
    val nick: String? = null,
    val rankVal: Int? = null, //名次
    val uid: Long = 0
)
