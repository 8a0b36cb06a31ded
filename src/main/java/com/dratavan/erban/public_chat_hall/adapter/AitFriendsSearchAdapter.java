/*
 * Binds mention-search results to rows showing the nick, the ID and a checkbox. Tapping the row or
 * the checkbox calls select, which marks the item and posts two events on the default EventBus.
 * The first is a FriendSelectEvent of type "0" carrying the uid and nick. The second is a
 * SearchSelectEvent. Listeners of those events decide what the picker and the search do next.
 */
package com.dratavan.erban.public_chat_hall.adapter;

import android.content.Context;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.event.chathall.SearchSelectEvent;
import com.dratavan.erban.events.friend.FriendSelectEvent;
import com.dratavan.erban.public_chat_hall.bean.PublicChatHallSearchRoomInfo;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Contacts found for a mention: picking one adds them to the picker's mentions and closes the
 * search.
 */
public class AitFriendsSearchAdapter extends BaseQuickAdapter<PublicChatHallSearchRoomInfo, BaseViewHolder> {

    /**
     * Stored from the constructor; nothing in this adapter reads it.
     */
    private final Context context;

    public AitFriendsSearchAdapter(Context context, @Nullable List<PublicChatHallSearchRoomInfo> data) {
        super(R.layout.item_public_chat_hall_friend_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicChatHallSearchRoomInfo item) {
        SearchRoomInfo info = item.getSearchRoomInfo();
        helper.setText(R.id.tv_userName, info.getNick());
        helper.setText(R.id.tv_user_desc, "ID:" + info.getErbanNo());
        CheckBox checkBox = helper.getView(R.id.cb_friend);
        // The check state is set from the item on every bind, because the row views are reused for
        // other items.
        checkBox.setChecked(item.isSelected());
        checkBox.setOnClickListener(v -> select(item));
        helper.itemView.setOnClickListener(v -> select(item));
    }

    /**
     * Selection only turns on here: every tap posts the same type "0" event, and none of these
     * taps posts a removal.
     */
    private void select(PublicChatHallSearchRoomInfo item) {
        item.setSelected(true);
        SearchRoomInfo info = item.getSearchRoomInfo();
        EventBus.getDefault().post(new FriendSelectEvent().setType("0")
                .setUid(String.valueOf(info.getUid())).setNick(info.getNick()));
        EventBus.getDefault().post(new SearchSelectEvent());
    }
}
