/*
 * Binds a room rank list whose items are either ranked users (TYPE_LINEAR) or filler rows
 * (TYPE_EMPTY), each with its own layout registered in the constructor. convert fills only linear
 * rows whose data is a RoomContributeUserInfo. It wires the avatar tap to whichever of the two
 * listeners are set, and both get the same uid.
 */
package com.dratavan.erban.avroom.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.room.bean.RoomContributeUserInfo;
import com.dratavan.xchat_android_core.room.bean.RoomRankMultiItem;

import java.util.ArrayList;

/**
 * The rows of a room's contribution or charm ranking: place, avatar, nick, id and value; a tap on
 * the avatar is reported with the user's uid. Empty rows (TYPE_EMPTY) fill a short list.
 */
public class RoomConsumerListAdapterTemp extends BaseMultiItemQuickAdapter<RoomRankMultiItem, BaseViewHolder> {

    public interface OnAvatarClickListener {
        void onAvatarClick(long uid);
    }

    public interface OnUserAvatarClickListener {
        void onUserAvatarClick(long uid);
    }

    private OnAvatarClickListener onAvatarClickListener;
    private OnUserAvatarClickListener onUserAvatarClickListener;

    /**
     * The context argument is not kept; convert uses the base adapter's mContext. The list starts
     * empty, and each item type must be registered here before rows of that type are bound.
     */
    public RoomConsumerListAdapterTemp(Context context) {
        super(new ArrayList<>());
        addItemType(RoomRankMultiItem.TYPE_LINEAR, R.layout.item_room_rank_layout);
        addItemType(RoomRankMultiItem.TYPE_EMPTY, R.layout.item_room_rank_empty);
    }

    public void setOnAvatarClickListener(OnAvatarClickListener listener) {
        this.onAvatarClickListener = listener;
    }

    public void setOnUserAvatarClickListener(OnUserAvatarClickListener listener) {
        this.onUserAvatarClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomRankMultiItem item) {
        // Filler rows and items with other data are left as inflated, so they get no text and no
        // avatar click.
        if (item.getItemType() != RoomRankMultiItem.TYPE_LINEAR || !(item.getData() instanceof RoomContributeUserInfo)) {
            return;
        }
        RoomContributeUserInfo info = (RoomContributeUserInfo) item.getData();
        // The shown place is the row's layout position plus one, so list order is taken as rank
        // order: the item at position 0 shows 1, at position 4 shows 5.
        helper.setText(R.id.tv_room_rank_num, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.tv_room_rank_title, info.getNick())
                .setText(R.id.tv_room_rank_id, "ID:" + info.getErbanNo())
                .setText(R.id.tv_room_rank_value, String.valueOf(info.getGoldAmount()));
        ImageView avatar = helper.getView(R.id.iv_room_rank_avatar);
        ImageLoader2.loadAvatar(mContext, info.getAvatar(), avatar);
        // The listener fields are read when the tap happens, not at bind time, so a listener set
        // after binding still receives it. Either listener may be null.
        avatar.setOnClickListener(v -> {
            if (onAvatarClickListener != null) {
                onAvatarClickListener.onAvatarClick(info.getUid());
            }
            if (onUserAvatarClickListener != null) {
                onUserAvatarClickListener.onUserAvatarClick(info.getUid());
            }
        });
    }
}
