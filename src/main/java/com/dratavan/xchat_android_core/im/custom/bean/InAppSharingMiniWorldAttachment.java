/*
 * Pairs an InAppSharingMiniWorldInfo with a uid string. packData writes "uid" and nests the info
 * as a JSON object under "info", and parseData reads both keys back.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.dratavan.xchat_android_core.share.bean.InAppSharingMiniWorldInfo;
import com.alibaba.fastjson.JSONObject;

public class InAppSharingMiniWorldAttachment extends CustomAttachment {
    private InAppSharingMiniWorldInfo info;

    private String uid;

    public InAppSharingMiniWorldAttachment() {
        // Presets the in-app share header with the mini-world sub-type, so a sender only needs to
        // supply info and uid through the setters before packing.
        super(CUSTOM_MSG_HEADER_TYPE_SHARE_IN_APP, CUSTOM_MSG_SHARE_MINI_WORLD);
    }

    public InAppSharingMiniWorldAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getString turns the nested "info" object into JSON text, which parseObject binds to a
        // fresh InAppSharingMiniWorldInfo.
        info = JSON.parseObject(data.getString("info"), InAppSharingMiniWorldInfo.class);
        uid = data.getString("uid");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("info", JSON.toJSON(info));
        return data;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public InAppSharingMiniWorldInfo getInfo() {
        return info;
    }

    public void setInfo(InAppSharingMiniWorldInfo info) {
        this.info = info;
    }
}
