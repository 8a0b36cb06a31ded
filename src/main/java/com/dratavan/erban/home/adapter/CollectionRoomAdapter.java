/*
 * Binds each followed-room entry of a CollectionRoomInfo into an item_room_collection row showing
 * name, "ID:"-prefixed number, online count and avatar. The root view is registered so that taps
 * arrive through the BaseQuickAdapter child-click callback.
 */
package com.dratavan.erban.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.xchat_android_core.home.bean.CollectionRoomInfo;

public class CollectionRoomAdapter extends BaseQuickAdapter<CollectionRoomInfo.FansRoomListBean, BaseViewHolder> {

    public CollectionRoomAdapter() {
        super(R.layout.item_room_collection);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionRoomInfo.FansRoomListBean item) {
        // The online count is joined with "" to make a String, because setText with an int
        // argument would be read as a string resource id.
        helper.setText(R.id.tv_room_name, item.getRoomName())
            .setText(R.id.tv_room_id, "ID:" + item.getErbanNo())
            .setText(R.id.tv_room_online_num, (item.getRoomOnlineNum() + ""));
        GlideImageHelper.loadImageDefault(helper.getView(R.id.rriv_room_img), item.getRoomAvatar());
        helper.addOnClickListener(R.id.cl_root);
    }
}
