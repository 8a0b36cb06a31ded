/*
 * Holds an avatar list, badge picture and guard name; each defaults to null.
 */
package com.dratavan.xchat_android_core.user.bean

data class UserDefendTeamInfo(
    val avatarList: List<String>? = null,
    val badgePic: String? = null,
    val guardsName: String? = null
)
