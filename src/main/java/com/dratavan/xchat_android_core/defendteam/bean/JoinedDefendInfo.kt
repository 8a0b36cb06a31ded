package com.dratavan.xchat_android_core.defendteam.bean

/**
 * Experience values are strings, not numbers; percent and isWear are the only non-null progress
 * fields, and isWear is var so it can change in place.
 */
data class JoinedDefendInfo(
    val avatar: String? = null, //头像
    val badgePic: String? = null, //徽章
    val badgeMpPic: String? = null, //徽章(小程序)
    val currentAvatar: String? = null, //当前头像
    val endExper: String? = null, //结束经验
    val isDamp: Boolean = false, //是否是守护 true被守护
    var isWear: Boolean = false, //是否佩戴
    val levelSeq: Int? = null, //进度节序
    val manifesto: String? = null, //宣言
    val myExper: String? = null, //我的经验
    val nick: String? = null, //昵称
    val percent: Double = 0.0, //百分比
    val startExper: String? = null, //起始经验
    val uid: Long = 0
)
