/*
 * Immutable task entry whose text fields default to null rather than empty, so readers must handle
 * null.
 */
package com.dratavan.xchat_android_core.defendteam.bean

data class DefendTaskInfo(
        val btnText: String? = null,
        val icon: String? = null,
        val isComplete: Boolean = false,
        val taskCode: String? = null,
        val taskDesc: String? = null,
        val taskName: String? = null,
        val routerValue: String? = null,
        val isInRoom: Boolean = false,
        val routerType: Int = 0
)
