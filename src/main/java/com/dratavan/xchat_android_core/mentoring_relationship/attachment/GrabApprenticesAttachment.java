/*
 * Binds the data object of a grab-apprentice IM message to a GrabApprenticesInfo and turns it back
 * into JSON. parseData fills the one field, and the getter and packData then read it.
 */
package com.dratavan.xchat_android_core.mentoring_relationship.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.GrabApprenticesInfo;

/**
 * The server's "收徒啦" message (3414) to masters: a newcomer (uid, nick, avatar) who may be grabbed as an apprentice.
 */
public class GrabApprenticesAttachment extends CustomAttachment {

    /**
     * Null until parseData runs, and only parseData sets it.
     */
    private GrabApprenticesInfo grabApprenticesInfo;

    public GrabApprenticesAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Round-tripping through a JSON string lets fastjson bind the uid, nick and avatar keys
        // onto the bean.
        grabApprenticesInfo = JSON.parseObject(data.toJSONString(), GrabApprenticesInfo.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(grabApprenticesInfo);
    }

    public GrabApprenticesInfo getGrabApprenticesInfo() {
        return grabApprenticesInfo;
    }
}
