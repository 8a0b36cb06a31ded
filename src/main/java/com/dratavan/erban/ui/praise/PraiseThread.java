package com.dratavan.erban.ui.praise;

/**
 * 点赞动画播放线程
 *
 */

public class PraiseThread extends Thread {
}
