/*
 * Handles a tap on a post's like row by sending a like or unlike request for the bound item and
 * passing the result to LikeResultObserver. That observer reads this listener's adapter, bean,
 * layout and holder fields directly.
 */
package com.dratavan.erban.ui.user.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.community.dynamic.DynamicModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;

class LikeClickListener implements View.OnClickListener {
    final UserInfoDynamicAdapter adapter;
    final WorldDynamicBean bean;
    final LinearLayout layout;
    final BaseViewHolder holder;

    LikeClickListener(UserInfoDynamicAdapter adapter, WorldDynamicBean item, LinearLayout
            beatLayout, BaseViewHolder helper) {
        this.adapter = adapter;
        this.bean = item;
        this.layout = beatLayout;
        this.holder = helper;
    }

    @Override
    public void onClick(View v) {

        // Posts with dynamic id 0 are never sent, so the tap does nothing and the row stays
        // enabled.
        if(bean.getDynamicId()==0){
            return;
        }
        // The row stays disabled until LikeResultObserver re-enables it, which blocks a second
        // request while one is pending.
        layout.setEnabled(false);
        // Toggles the state: a liked post sends 0 and an unliked one sends 1. The observer gets
        // the same value to pick the count change.
        int likeFlag = bean.isLike() ? 0 : 1;
        DynamicModel.get().like(adapter.uid, bean.getDynamicId(), bean.getUid(), likeFlag, 1)
                .compose(RxHelper.bindContext(adapter.context))
                .subscribe(new LikeResultObserver(this, likeFlag));
    }
}
