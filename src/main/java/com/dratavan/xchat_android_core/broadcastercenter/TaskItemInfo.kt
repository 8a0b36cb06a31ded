/*
 * Immutable record for one task entry whose values are all nullable strings defaulting to null, so
 * even numeric-looking fields like percent stay text.
 */
package com.dratavan.xchat_android_core.broadcastercenter

data class TaskItemInfo constructor(
    val addExperienceVal:String? = null,
    val currentPhase:String? = null,
    val currentTargetVal:String? = null,
    val extraVal:String? = null,
    val maxPhase:String? = null,
    val prevTargetVal:String? = null,
    val taskDesc:String? = null,
    val percent:String? = null
)
