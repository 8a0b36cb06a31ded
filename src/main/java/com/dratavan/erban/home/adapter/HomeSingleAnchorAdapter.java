/*
 * Binds each HomePlayInfo into an item_home_single_anchor row with nickname, room title, tag
 * image, rounded avatar and gender icon, and makes the whole row open that item's room after
 * logging a statistics event.
 */
package com.dratavan.erban.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.TextUtils;

public class HomeSingleAnchorAdapter extends BaseQuickAdapter<HomePlayInfo, BaseViewHolder> {

    public HomeSingleAnchorAdapter() {
        super(R.layout.item_home_single_anchor);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePlayInfo item) {
        // A null item returns early, leaving the recycled row showing whatever it last bound.
        if (item == null) return;
        // Empty nick or title, as judged by TextUtils.isEmptyText, is written as an empty string
        // so text left over from a recycled row is cleared.
        helper.setText(R.id.tv_nickname, !TextUtils.isEmptyText(item.getNick()) ? item.getNick() : "");
        helper.setText(R.id.tv_room_name, !TextUtils.isEmptyText(item.getTitle()) ? item.getTitle() : "");

        GlideImageHelper.loadImageDefault((ImageView) helper.getView(R.id.iv_tag),item.getTagPict());


        GlideImageHelper.loadImageRounded((ImageView) helper.getView(R.id.iv_avatar_big), item.getAvatar(), false, 12);

        // Gender 1 selects the male icon; every other value shows the female icon.
        helper.setImageResource(R.id.iv_gender, item.getGender() == 1 ? R.drawable.ic_gender_male : R.drawable.ic_gender_female);


        // The listener is reset on every bind so a recycled row opens the room of the item it
        // currently shows.
        helper.itemView.setOnClickListener(v -> {
            openRoom(item, v);
        });

    }

    private void openRoom(HomePlayInfo item, View v) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HOME_INTO_RQZB_ROOM_CLICK, " 首页_进入人气主播房间");
        // The statistics event is recorded first, then the room is started with the item's uid and
        // type 1 using the adapter's mContext.
        AVRoomActivity.startRoomFromType(mContext, item.getUid(), 1);
    }
}
