/*
 * Describes one ranked user: uid must always be given, and every other field is nullable and
 * defaults to null.
 */
package com.dratavan.xchat_android_core.broadcastercenter

data class RankUserInfo(val avatar: String? = null,
                        val erbanNo: String? = null,
                        val giftList: List<RankGiftInfo>? = null,
                        val nickName: String? = null,
                        val uid: Long)
