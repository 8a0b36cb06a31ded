/*
 * Handles a tap on a post's like area. The layout is disabled first so repeated taps can't send
 * overlapping requests. The request asks to like the post when it is not yet liked and to unlike
 * it otherwise. The result goes to a LikeResultObserver, which reads this listener's fields to
 * re-enable the layout and update the row.
 */
package com.dratavan.erban.community.dynamic.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.community.dynamic.DynamicModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;

class LikeClickListener implements View.OnClickListener {
    /**
     * The adapter, layout, bean and holder are package-visible so LikeResultObserver can reach
     * them when the request finishes.
     */
    final WorldDynamicAdapter adapter;
    final LinearLayout layout;
    final WorldDynamicBean bean;
    final BaseViewHolder holder;

    LikeClickListener(WorldDynamicAdapter adapter, LinearLayout layout, WorldDynamicBean item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.layout = layout;
        this.bean = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        //防止过快点击
        layout.setEnabled(false);
        // 1 点赞，0 取消点赞
        final int likeFlag = bean.isLike() ? 0 : 1;
        // Sends the adapter's user id, the post id, the author uid and the flag. The stream is
        // bound to the adapter's context through RxHelper.
        DynamicModel.get().like(adapter.userId, bean.getDynamicId(), bean.getUid(), likeFlag, 1)
                .compose(RxHelper.bindContext(adapter.context))
                .subscribe(new LikeResultObserver(this, likeFlag));
    }
}
