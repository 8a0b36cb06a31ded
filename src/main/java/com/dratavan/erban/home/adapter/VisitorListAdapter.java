/*
 * Binds each VisitorInfo into an item_home_visitor_list row with avatar, nickname, ID, visit time
 * and gender icon. Tapping the avatar opens the visitor's profile, and tapping the message icon
 * opens a one-to-one chat with them.
 */
package com.dratavan.erban.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.xchat_android_core.user.bean.VisitorInfo;

public class VisitorListAdapter extends BaseQuickAdapter<VisitorInfo, BaseViewHolder> {

    public VisitorListAdapter() {
        super(R.layout.item_home_visitor_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorInfo item) {
        // A null item returns early, leaving the recycled row unchanged.
        if (item == null) return;

        ImageLoader2.loadAvatar(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));

        // The ID line is the prefix "ID：" followed by the item's getErbanNo value.
        helper.setText(R.id.tv_nickname, item.getNick())
                .setText(R.id.tv_id, "ID：" + item.getErbanNo())
                .setText(R.id.tv_time, item.getVisitTimeDesc())
                .setImageResource(R.id.iv_gender, item.getGender() == 1 ? R.drawable.ic_gender_male : R.drawable.ic_gender_female);   ;

        // The listeners are set on every bind so a recycled row acts on the visitor it currently
        // shows.
        helper.getView(R.id.iv_avatar).setOnClickListener(v -> {
            openUserInfo(item, v);
        });

        helper.getView(R.id.iv_msg).setOnClickListener(v -> {
            openMessage(item, v);
        });
    }

    private void openUserInfo(VisitorInfo item, View v) {
        UserInfoActivity.Starter.start(mContext, item.getUid());
    }

    private void openMessage(VisitorInfo item, View v) {
        // The chat is started with the uid converted to a string.
        NimP2PMessageActivity.start(mContext, String.valueOf(item.getUid()));
    }
}
