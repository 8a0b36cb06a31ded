/*
 * Holds one shared instance that tells the IM service which team chat is open. enterSession marks
 * the given account as the chatting team, and exitSession resets the service to no account and no
 * session type.
 */
package com.dratavan.erban.hall.session;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 正在查看的群会话：进入时告诉云信当前聊天对象（该群的新消息不再提醒），退出时清除
 */
public class TeamSessionManager {

    private static final TeamSessionManager INSTANCE = new TeamSessionManager();

    private TeamSessionManager() {
    }

    public static TeamSessionManager getInstance() {
        return INSTANCE;
    }

    public void enterSession(String account) {
        NIMClient.getService(MsgService.class).setChattingAccount(account, SessionTypeEnum.Team);
    }

    public void exitSession() {
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }
}
