/*
 * Immutable data class pairing an elfId with an elfNum; equality compares both.
 */
package com.dratavan.xchat_android_core.treasurefairy

data class Compound(val elfId: Long, val elfNum: Int)
