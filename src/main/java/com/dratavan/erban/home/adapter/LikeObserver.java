/*
 * Receives the result of a like or unlike request for a home-feed post and re-enables the like
 * area. On error it shows the message as a toast. On success it moves the post's like count by one
 * in the requested direction, stores the new liked flag on the HomeDynamicInfo, and redraws the
 * row through HomeDynamicAdapter.updateLikeState.
 */
package com.dratavan.erban.home.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.dratavan.xchat_android_core.home.bean.HomeDynamicInfo;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.utils.ToastUtils;

class LikeObserver extends DontWarnObserver<String> {
    final LikeClickListener listener;
    /**
     * 1 means the request was a like and 0 an unlike, as set by LikeClickListener.
     */
    final int likeState;

    LikeObserver(LikeClickListener listener, int likeState) {
        this.listener = listener;
        this.likeState = likeState;
    }

    @Override
    public void accept(String data, String error) {
        super.accept(data, error);
        // Re-enabled on both success and error, so a failed request leaves the area tappable
        // again.
        this.listener.likeLayout.setEnabled(true);
        if (error != null) {
            ToastUtils.show(error);
        } else {
            LogUtil.print("调用点赞接口完成...");
            // The count is changed locally, not read from the response: for example, 10 becomes 11
            // after a like and 9 after an unlike.
            if (this.likeState == 1) {
                this.listener.info.setLikeCount(this.listener.info.getLikeCount() + 1);
            } else {
                this.listener.info.setLikeCount(this.listener.info.getLikeCount() - 1);
            }

            HomeDynamicInfo info = this.listener.info;
            boolean liked;
            if (this.likeState == 1) {
                liked = true;
            } else {
                liked = false;
            }

            info.setLiked(liked);
            HomeDynamicAdapter adapter = listener.adapter;
            BaseViewHolder holder = listener.holder;
            int likeCount = this.listener.info.getLikeCount();
            boolean isLiked = this.listener.info.isLiked();
            // Redraws the captured holder with the updated values; updateLikeState would display a
            // count below zero as "0".
            adapter.updateLikeState(holder, likeCount, isLiked, true);
        }
    }
}
