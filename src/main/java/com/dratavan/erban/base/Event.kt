package com.dratavan.erban.base

/**
 * 只处理一次的事件内容；与 xchat_android_core 的 Event 是同一个类
 */
typealias Event<T> = com.dratavan.xchat_android_core.bean.response.Event<T>
