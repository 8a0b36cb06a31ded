/*
 * Carries the same VoiceBottleSayHiInfo bean as VoiceBottleSayHiAttachment, but nested under a
 * "sayHiInfo" key instead of flat. The one-argument constructor fixes the
 * CUSTOM_MSG_VOICE_BOTTLE_HEAD and CUSTOM_MSG_VOICE_BOTTLE_SUB_HEART pair and stores the given
 * info, ready to pack. The two-argument constructor relies on parseData to fill it.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.audio.bean.VoiceBottleSayHiInfo;

public class VoiceBottleShakeHeartAttachment extends CustomAttachment {

    private VoiceBottleSayHiInfo sayHiInfo;

    public VoiceBottleShakeHeartAttachment(VoiceBottleSayHiInfo sayHiInfo) {
        super(CUSTOM_MSG_VOICE_BOTTLE_HEAD, CUSTOM_MSG_VOICE_BOTTLE_SUB_HEART);
        this.sayHiInfo = sayHiInfo;
    }

    public VoiceBottleShakeHeartAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        sayHiInfo = JSON.parseObject(data.getString("sayHiInfo"), VoiceBottleSayHiInfo.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("sayHiInfo", JSON.toJSON(sayHiInfo));
        return data;
    }

    public VoiceBottleSayHiInfo getSayHiInfo() {
        return sayHiInfo;
    }
}
