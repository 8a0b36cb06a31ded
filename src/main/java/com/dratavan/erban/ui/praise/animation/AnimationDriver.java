/*
 * Start, stop and reset hooks that the praise animation view calls.
 */
package com.dratavan.erban.ui.praise.animation;

/**
 * 点赞动画播放接口
 *
 */

public interface AnimationDriver {
    void start();

    void stop();

    void reset();
}
