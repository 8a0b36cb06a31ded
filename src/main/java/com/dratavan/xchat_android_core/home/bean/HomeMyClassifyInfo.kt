package com.dratavan.xchat_android_core.home.bean

/**
 * An entry of the "me" page's grid: its name and its icon (a drawable resource id). Entries compare
 * by value, so the page can add or remove one by building an equal instance.
 */
data class HomeMyClassifyInfo(val name: String, val url: Int)
