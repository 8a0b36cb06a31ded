/*
 * Carries a voice bottle greeting as a chat attachment's flat payload. The parse goes through
 * text, so any key VoiceBottleSayHiInfo lacks is dropped. packData returns null until a payload
 * has been parsed.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.audio.bean.VoiceBottleSayHiInfo;

public class VoiceBottleSayHiAttachment extends CustomAttachment {

    private VoiceBottleSayHiInfo sayHiInfo;

    public VoiceBottleSayHiAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        sayHiInfo = JSON.parseObject(data.toJSONString(), VoiceBottleSayHiInfo.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(sayHiInfo);
    }

    public VoiceBottleSayHiInfo getSayHiInfo() {
        return sayHiInfo;
    }
}
