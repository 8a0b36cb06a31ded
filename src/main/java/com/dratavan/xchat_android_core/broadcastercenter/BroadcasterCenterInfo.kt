/*
 * Bundles a nested AnchorGrade, day, week and month income figures kept as strings, profile fields
 * and a task list into one value.
 */
package com.dratavan.xchat_android_core.broadcastercenter

/**
 * Every property defaults to null, so readers must handle any field being absent.
 */
data class BroadcasterCenterInfo(
    val anchorGrade: AnchorGrade? = null,
    val goldIncomeDay: String? = null,
    val goldIncomeWeek: String? = null,
    val goldIncomeMonth: String? = null,
    val broadcastIncomeDay: String? = null,
    val broadcastIncomeWeek: String? = null,
    val broadcastIncomeMonth: String? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val taskList: List<TaskItemInfo>? = null,
    val uid: Int? = null
)
