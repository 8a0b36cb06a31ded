/*
 * Wraps a list of FaceReceiveInfo entries in a custom message. parseData turns the
 * "faceReceiveInfos" array back into typed objects, and packData writes the list as a JSON tree
 * under the same key.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.room.face.FaceReceiveInfo;
import java.util.List;

public class FaceAttachment extends CustomAttachment {

    private List<FaceReceiveInfo> faceReceiveInfos;

    public FaceAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // parseArray binds each element of the array's JSON text to FaceReceiveInfo, so an array
        // of three objects gives a list of three entries in the same order.
        faceReceiveInfos = JSON.parseArray(data.getString("faceReceiveInfos"), FaceReceiveInfo.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("faceReceiveInfos", JSON.toJSON(faceReceiveInfos));
        return data;
    }

    public List<FaceReceiveInfo> getFaceReceiveInfos() {
        return faceReceiveInfos;
    }

    public void setFaceReceiveInfos(List<FaceReceiveInfo> faceReceiveInfos) {
        this.faceReceiveInfos = faceReceiveInfos;
    }
}
