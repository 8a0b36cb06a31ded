/*
 * Wraps two IM SDK operations: a callback-based team query turned into a Single, and an update of
 * one stored message's local extension. Neither keeps any state; both fetch a NIMClient service on
 * each call.
 */
package com.dratavan.erban.hall.team;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.dratavan.xchat_android_core.module_hall.im.HallImMsgInfo;

import java.util.Collections;
import java.util.List;

import io.reactivex.Single;

/**
 * 群和厅消息的本地读写：按群 id 查群资料，把处理过的厅消息状态写回本地消息。
 */
public class HallMsgLocalStore {

    /** The team with this id, from the IM; the request ends with the host fragment. */
    public static Single<Team> queryTeamInfo(LifecycleProvider<FragmentEvent> host, String teamId) {
        // Single.create adapts the SDK callback, and each of the three callback paths ends the
        // Single exactly once.
        return Single.<Team>create(emitter -> NIMClient.getService(TeamService.class).queryTeam(teamId)
                .setCallback(new RequestCallback<Team>() {
                    @Override
                    public void onSuccess(Team team) {
                        // A successful call that yields no team becomes an error, so subscribers
                        // never receive null.
                        if (team == null) {
                            emitter.onError(new IllegalStateException("群不存在"));
                        } else {
                            emitter.onSuccess(team);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        // The SDK's failure code is kept in the error message.
                        emitter.onError(new IllegalStateException("获取群信息失败(" + code + ")"));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        emitter.onError(exception);
                    }
                }))
                .compose(host.bindToLifecycle());
    }

    /** Keeps a hall message's handled state (agreed, refused ...) in the stored message. */
    public static void saveMessage(String uuid, HallImMsgInfo info) {
        MsgService msgService = NIMClient.getService(MsgService.class);
        // The Block variant returns the messages directly rather than through a callback, running
        // on the calling thread.
        List<IMMessage> messages = msgService.queryMessageListByUuidBlock(Collections.singletonList(uuid));
        // An unknown uuid leaves the store untouched and raises no error.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        IMMessage message = messages.get(0);
        // The whole local extension is replaced by the map built from info, and only the first
        // message found is updated.
        message.setLocalExtension(HallImMsgInfo.convertToMap(info));
        msgService.updateIMMessage(message);
    }
}
