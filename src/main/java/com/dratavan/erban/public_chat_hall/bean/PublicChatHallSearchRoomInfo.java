package com.dratavan.erban.public_chat_hall.bean;

import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;

import lombok.Data;

/**
 * A search result in the mention search, and whether it is picked.
 */
@Data
public class PublicChatHallSearchRoomInfo {

    private SearchRoomInfo searchRoomInfo;
    private boolean selected;
}
