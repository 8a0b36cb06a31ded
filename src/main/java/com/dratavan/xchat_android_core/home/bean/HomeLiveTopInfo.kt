package com.dratavan.xchat_android_core.home.bean

/**
 * The top part of the home live page, as the server sends it.
 */
class HomeLiveTopInfo
