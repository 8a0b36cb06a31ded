/*
 * Groups team info, owner info and task list; each defaults to null when omitted.
 */
package com.dratavan.xchat_android_core.defendteam.bean

data class JoinedDefendDetailsInfo(
    val guardsTeamInfoDto: JoinedDefendInfo? = null, //守护团信息
    val guardsTeamOwnerInfoDto: DefendOwnerInfo? = null, //房主信息
    val taskList: List<DefendTaskInfo>? = null //任务列表
)
