/*
 * Handles a tap on a home-feed post's like area by disabling the area and asking DynamicModel for
 * the opposite of the post's current like state. The result goes to a LikeObserver, which
 * re-enables the area and updates the post. The request is bound to the adapter's context through
 * RxHelper.
 */
package com.dratavan.erban.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.xchat_android_core.community.dynamic.DynamicModel;
import com.dratavan.xchat_android_core.home.bean.HomeDynamicInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;

class LikeClickListener implements View.OnClickListener {
    /**
     * The fields are package-private so LikeObserver can read them directly when the request
     * returns.
     */
    final HomeDynamicAdapter adapter;
    final LinearLayout likeLayout;
    final HomeDynamicInfo info;
    final BaseViewHolder holder;

    LikeClickListener(HomeDynamicAdapter adapter, LinearLayout likeLayout, HomeDynamicInfo info, BaseViewHolder holder) {
        this.adapter = adapter;
        this.likeLayout = likeLayout;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Disabled before the request so further taps cannot send overlapping requests;
        // LikeObserver re-enables it when a result or error arrives.
        likeLayout.setEnabled(false);
        boolean isLiked = !info.isLiked();
        // For example, a post that is currently liked sends status 0 (unlike), and an unliked post
        // sends 1.
        int status = isLiked ? 1 : 0;
        DynamicModel.get().like(info.getWorldId(), info.getDynamicId(), info.getUid(), status, 4)
                .compose(RxHelper.bindContext(adapter.context))
                .subscribe(new LikeObserver(this, status));
    }
}
