/*
 * A hall group chat: name, int type, tid, chatId, and whether the user is in it.
 */
package com.dratavan.xchat_android_core.module_hall.hall.bean;

import lombok.Data;

@Data
public class HTeamInfo {

    private boolean inChat;
    private String name;
    private int type;
    private String tid;
    private long chatId;
}
