/*
 * Carries a voice system message's info as a chat attachment's flat payload. Parsing re-reads the
 * payload object as SysMsgVoiceInfo, and packing converts the bean back to an object.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.audio.bean.SysMsgVoiceInfo;

public class SysMsgVoiceAttachment extends CustomAttachment {

    private SysMsgVoiceInfo voiceInfo;

    public SysMsgVoiceAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        voiceInfo = JSON.parseObject(data.toJSONString(), SysMsgVoiceInfo.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(voiceInfo);
    }

    public SysMsgVoiceInfo getVoiceInfo() {
        return voiceInfo;
    }
}
