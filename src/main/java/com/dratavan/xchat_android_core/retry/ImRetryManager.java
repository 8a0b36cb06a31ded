/*
 * Sends a room gift chat message through the IM manager with retries, and records statistics about
 * failures and late successes. sendRoomGiftMsg wraps the message in a RetryChatRoomMessage whose
 * count starts at 0, then passes it to sendChatRoomMessageWithRetry with the retry limit and
 * interval. The listener it supplies logs each failure it receives and reports to StatisticManager
 * only the failures numbered 1 and MAX_RETRY_COUNT + 1. doOnSuccess reports a success only when
 * the final count exceeds 1, and doOnError just logs.
 */
package com.dratavan.xchat_android_core.retry;

import android.util.Log;

import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;

import io.reactivex.Single;

/**
 * 消息发送重试
 */

public class ImRetryManager {

    private static final String LOG_TAG = "MessageRetry";
    public static final int MAX_RETRY_COUNT = 3;
    //重试之间的间隔
    public static final long RETRY_DISTANCE_TIME = 30 * 1000;

    /**
     * Writes through the IM SDK log wrapper, unlike logIde, which goes to the Android log.
     */
    public static void log(String msg){
        AbsNimLog.e(LOG_TAG, msg);
    }

    public static void logIde(String msg){
        Log.e(LOG_TAG, msg);
    }

    /**
     * 发送房间礼物消息（重试）
     */
    public static Single<RetryChatRoomMessage> sendRoomGiftMsg(ChatRoomMessage message){
        RetryChatRoomMessage retryChatRoomMessage = new RetryChatRoomMessage();
        retryChatRoomMessage.setMessage(message);
        // The sender raises this count, and the success handler reads a value above 1 as a resend.
        retryChatRoomMessage.setRetryCount(0);
        return IMNetEaseManager.get().sendChatRoomMessageWithRetry(retryChatRoomMessage, MAX_RETRY_COUNT, RETRY_DISTANCE_TIME, new ReconnectListener() {
            @Override
            public void onFailed(int retryCount, String errorMsg) {
                log("failed count:" + retryCount + ", error:" + errorMsg);

                //首次失败 统计
                if (retryCount == 1) {
                    String eventDesc = "房间礼物消息发送失败, error:" + errorMsg;
                    log(eventDesc);
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_GIFT_FAILED, eventDesc);
                }
                //最后一次失败 统计
                else if (retryCount == (MAX_RETRY_COUNT + 1)) {
                    String eventDesc = "房间礼物消息重发失败, error:" + errorMsg;
                    log(eventDesc);
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_GIFT_RETRY_FAILED, eventDesc);
                }
            }
        }).doOnSuccess(it -> {
            log("success and connect count:" + it.getRetryCount());
            if (it.getRetryCount() > 1) {
                // One is subtracted to get the number of resends, so a count of 3 is reported as
                // 2.
                String eventDesc = "房间礼物消息重发成功-区分重连次数:" + (it.getRetryCount() - 1);
                log(eventDesc);
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_GIFT_RETRY_SUCCEED, eventDesc);
            }

        }).doOnError(it -> {
            log("final result:" + it.getMessage());
        });
    }

}
