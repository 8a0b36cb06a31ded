/*
 * Serializable, mutable user record whose age getter uses a stored age or derives whole years from
 * birth.
 */
package com.dratavan.xchat_android_core.community

import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo
import com.dratavan.xchat_android_core.utils.CurrentTimeUtils
import java.io.Serializable

data class UserVo(
        var erbanNo: Long = 0,
        var uid: Long = 0,
        var birth: Long = 0,
        var nick: String? = null,
        var gender: Int = 0,
        var avatar: String? = null,
        var isHasRegPacket: Boolean = false,
        var userHeadwear: HeadWearInfo? = null
) : Serializable {
    // Falls back to the age derived from the birth timestamp when no age was set
    var age: Int = 0
        get() {
            // Zero means unset, so a stored age of 0 is recomputed each read.
            if (field != 0) return field
            // Divides by 1000, so the time difference is treated as milliseconds.
            val ageTime = (CurrentTimeUtils.getCurrentTime() - birth) / 1000;
            // Truncates using 365-day years, ignoring leap days; for example, 1000 days gives 2.
            val age = ageTime / 60L / 60L / 24 / 365
            // A birth after the current time gives a negative value, which is returned as 0.
            return if (age >= 0) {
                age.toInt()
            } else {
                0
            }
        }
}
