package com.dratavan.erban.public_chat_hall.bean;

import com.dratavan.xchat_android_core.user.bean.UserInfo;

import lombok.Data;

/**
 * A user in a pick list, and whether they are picked.
 */
@Data
public class ChatHallUserItem {

    private UserInfo userInfo;
    private boolean selected;
}
