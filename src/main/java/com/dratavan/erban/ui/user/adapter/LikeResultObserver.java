/*
 * Applies a like request's result to the row that started it. It always re-enables the like row
 * and shows any message as a toast; otherwise it updates the bean's count and flag and redraws
 * them through the adapter.
 */
package com.dratavan.erban.ui.user.adapter;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.utils.ToastUtils;

class LikeResultObserver extends DontWarnObserver<String> {
    final LikeClickListener clickListener;
    final int like;

    LikeResultObserver(LikeClickListener clickListener, int like) {
        this.clickListener = clickListener;
        this.like = like;
    }

    @Override
    public void accept(String s, String msg) {
        super.accept(s, msg);
        clickListener.layout.setEnabled(true);
        // A non-null msg is handled as failure, so the bean and the row keep their old count and
        // icon.
        if (msg != null) {
            ToastUtils.show(msg);
        } else {
            LogUtil.print("调用点赞接口完成...");
            // The count is adjusted locally. For example, a liked post with 12 likes sent like 0
            // and ends at 11, not liked.
            if (like == 1) {
                clickListener.bean.setLikeCount(clickListener.bean.getLikeCount() + 1);
            } else {
                clickListener.bean.setLikeCount(clickListener.bean.getLikeCount() - 1);
            }
            clickListener.bean.setLike(like == 1);
            clickListener.adapter.setLikeState(clickListener.holder, clickListener.bean.getLikeCount(), clickListener.bean.isLike(), true);

        }
    }
}
