/*
 * Completes a like or unlike request started by LikeClickListener. The like layout is re-enabled
 * whether the request succeeded or failed. On failure, the error message is shown as a toast and
 * the bean is left unchanged. On success, the bean's like count moves by one in the requested
 * direction and its like flag is set, and then the adapter redraws the row's like state.
 */
package com.dratavan.erban.community.dynamic.adapter;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.utils.ToastUtils;

class LikeResultObserver extends DontWarnObserver<String> {
    final LikeClickListener clickListener;
    final int likeFlag;

    LikeResultObserver(LikeClickListener clickListener, int likeFlag) {
        this.clickListener = clickListener;
        this.likeFlag = likeFlag;
    }

    @Override
    public void accept(String s, String error) {
        super.accept(s, error);
        // Re-enabled before the error check so that a failed request doesn't leave the like area
        // stuck disabled.
        clickListener.layout.setEnabled(true);
        if (error != null) {
            ToastUtils.show(error);
        } else {
            LogUtil.print("调用点赞接口完成...");
            if (likeFlag == 1) {
                // For example, a count of 5 with likeFlag 1 becomes 6 and the post is marked as
                // liked. With likeFlag 0 it becomes 4 and the post is marked as not liked.
                clickListener.bean.setLikeCount(clickListener.bean.getLikeCount() + 1);
            } else {
                clickListener.bean.setLikeCount(clickListener.bean.getLikeCount() - 1);
            }
            clickListener.bean.setLike((likeFlag == 1));
            // Redraws through the holder captured at tap time, with the animate flag set to true.
            clickListener.adapter.setLikeState(clickListener.holder, clickListener.bean.getLikeCount(), clickListener.bean.isLike(), true);
        }
    }
}
