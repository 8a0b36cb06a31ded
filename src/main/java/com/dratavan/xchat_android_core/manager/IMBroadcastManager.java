/*
 * Watches server-wide NIM broadcast messages and turns an app-update push into an EventBus event.
 * onCreate registers one observer. Each message's content is parsed as JSON, its "body" string is
 * parsed again as a BaseProtocol, and only the all-service-push header with the update-app subtype
 * posts ImPushUpdateAppEvent. Empty or malformed input at any step is dropped without error.
 * onDestroy unregisters that same observer.
 */
package com.dratavan.xchat_android_core.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.dratavan.xchat_android_core.bean.BaseProtocol;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.upgrade.event.ImPushUpdateAppEvent;

import org.greenrobot.eventbus.EventBus;

public class IMBroadcastManager {

    private Observer<BroadcastMessage> observer;


    public static IMBroadcastManager get() {
        return IMBroadcastManager.Helper.INSTANCE;
    }

    private static final class Helper {
        private static final IMBroadcastManager INSTANCE = new IMBroadcastManager();
    }

    private IMBroadcastManager() {
    }


    /**
     * The second parse stage: both the first and second type numbers must match, so a push with
     * the right header but another subtype is ignored.
     */
    private void onReceivedNimBroadcastMessage(String body) {
        BaseProtocol p;
        try {
            p = JSON.parseObject(body, BaseProtocol.class);
        } catch (Exception e) {
            return;
        }
        if (p == null)
            return;
        int first = p.getFirst();
        int second = p.getSecond();
        if (first == CustomAttachment.CUSTOM_MSG_HEADER_ALL_SERVICE_PUSH && second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_PUSH_APP_TO_UPDATE) {
            EventBus.getDefault().post(new ImPushUpdateAppEvent());
        }
    }

    public void onCreate() {
        // The null check makes repeat calls register the observer only once.
        if (observer == null) {
            observer = message -> {
                if (message == null)
                    return;
                String content = message.getContent();
                if (TextUtils.isEmpty(content))
                    return;
                JSONObject jsonObject;
                try {
                    jsonObject = JSON.parseObject(content);
                } catch (Exception e) {
                    return;
                }
                if (jsonObject == null)
                    return;
                // Content without a "body" key, or with an empty body, is dropped.
                if (jsonObject.containsKey("body")) {
                    String body = jsonObject.getString("body");
                    if (TextUtils.isEmpty(body))
                        return;
                    onReceivedNimBroadcastMessage(body);
                }
            };
            // The flag true registers; onDestroy passes the same instance with false to remove it.
            NIMSDK.getMsgServiceObserve().observeBroadcastMessage(observer, true);
        }


    }


    public void onDestroy() {
        if (observer != null)
            NIMSDK.getMsgServiceObserve().observeBroadcastMessage(observer, false);
    }
}
