/*
 * Binds half-hour room rank entries in a multi-item list. convert binds only items whose type is
 * 2, and bindRankItem fills the row from the item's RoomRankHalfHourRankInfo data, using
 * RoomRankUtils for the formatted total and the rank icon.
 */
package com.dratavan.erban.avroom.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.fragment.RoomRankUtils;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.room.bean.RoomRankHalfHourRankInfo;
import com.dratavan.xchat_android_core.room.bean.RoomRankMultiItem;

/**
 * Description :房间半小时榜Adapter
 */

public class RoomRankHalfHourListAdapter extends BaseMultiItemQuickAdapter<RoomRankMultiItem, BaseViewHolder> {

    /**
     * Starts with null data, so rows appear only after the data is set later; the protected
     * constructor limits creation to this package and to subclasses.
     */
    protected RoomRankHalfHourListAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomRankMultiItem item) {
        if (null == item) return;
        int itemType = item.getItemType();
        // Items of any other type pass through convert with nothing bound.
        if (itemType == 2) {
            bindRankItem(helper, item);
        }
    }

    /**
     * 显示榜单条目的信息
     *
     * @param holder
     * @param item
     */
    private void bindRankItem(BaseViewHolder holder, RoomRankMultiItem item) {
        if (null == item) return;
        RoomRankHalfHourRankInfo halfHourRankInfo = (RoomRankHalfHourRankInfo) item.getData();
        if (null == halfHourRankInfo) return;

        TextView sumGift = holder.getView(R.id.tv_room_rank_value);
        sumGift.setText(RoomRankUtils.formatTotalNum(halfHourRankInfo.getTotalNum()));
        int resIcon = RoomRankUtils.getRankIconRes(halfHourRankInfo.getSeqNo());
        // A zero resource id means there is no icon for that rank, and the number image is then
        // left unchanged.
        if (resIcon != 0) {
            holder.setImageResource(R.id.iv_number, resIcon);
        }
        holder.setText(R.id.tv_room_rank_title, halfHourRankInfo.getRoomTitle());

        CircleImageView rankAvatar = holder.getView(R.id.iv_room_rank_avatar);
        ImageLoader2.loadAvatarWithMode(mContext, halfHourRankInfo.getAvatar(), rankAvatar, true);
        // The room's number is shown with an "ID:" prefix.
        holder.setText(R.id.tv_room_rank_id, "ID:" + halfHourRankInfo.getErbanNo());
    }
}
