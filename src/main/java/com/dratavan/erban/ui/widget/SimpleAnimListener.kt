/*
 * Implements each IAnimListener callback as a no-op in an open class, so a subclass overrides only
 * the events it handles and every other report, failures included, is dropped.
 */
package com.dratavan.erban.ui.widget

import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener

/**
 * 动画监听的空实现，只覆写需要的回调
 */
open class SimpleAnimListener : IAnimListener {

    override fun onVideoStart() {
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
    }

    override fun onVideoComplete() {
    }

    override fun onVideoDestroy() {
    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
    }
}
