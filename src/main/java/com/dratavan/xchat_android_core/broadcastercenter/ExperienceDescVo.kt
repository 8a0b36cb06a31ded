/*
 * Holds two optional, nullable text fields, both null by default.
 */
package com.dratavan.xchat_android_core.broadcastercenter

data class ExperienceDescVo(
        val deExperDesc: String? = null,
        val currentSituation: String? = null)
