/*
 * Immutable holder for task data: daily and weekly TaskItemInfo lists, ExperienceDescVo entries
 * and a uid, all nullable, defaulting to null.
 */
package com.dratavan.xchat_android_core.broadcastercenter

data class TaskInfo constructor(
    val isFrozen: String? = null,
    val nickName: String? = null,
    val taskDayList: List<TaskItemInfo>? = null,
    val taskWeekList: List<TaskItemInfo>? = null,
    val deExperDescVOList: List<ExperienceDescVo>? = null,
    val uid :Long? = null
)
