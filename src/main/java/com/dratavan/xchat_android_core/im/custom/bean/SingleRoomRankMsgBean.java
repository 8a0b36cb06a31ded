package com.dratavan.xchat_android_core.im.custom.bean;

import lombok.Data;

/**
 * A single-anchor room's rank notice: the anchor and the text shown.
 */
@Data
public class SingleRoomRankMsgBean {

    private long uid;
    private String nick;
    private String avatar;
    private String desc;
}
