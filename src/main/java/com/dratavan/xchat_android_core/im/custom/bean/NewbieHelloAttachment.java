/*
 * Nests one NewbieHelloInfo under the "newbieHelloInfo" key. Both directions check for null, so a
 * payload without that object parses to a null info, and a null info packs as a null value without
 * an error.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class NewbieHelloAttachment extends CustomAttachment {

    private NewbieHelloInfo newbieHelloInfo;

    public NewbieHelloAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getJSONObject returns the nested object itself, so toJavaObject binds it directly,
        // without the text round trip the sibling attachments use.
        JSONObject info = data.getJSONObject("newbieHelloInfo");
        newbieHelloInfo = info == null ? null : info.toJavaObject(NewbieHelloInfo.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // The null check keeps toJSON from being handed a null bean, so an unparsed instance still
        // packs a map with the key present.
        data.put("newbieHelloInfo", newbieHelloInfo == null ? null : JSONObject.toJSON(newbieHelloInfo));
        return data;
    }

    public NewbieHelloInfo getNewbieHelloInfo() {
        return newbieHelloInfo;
    }

    /**
     * A greeting to a newcomer: who sent it (uid), the room the sender was in (0 for none) and the text.
     */
    public static class NewbieHelloInfo {
        /**
         * The fields are public and also have getter and setter pairs, which fastjson can use when
         * binding.
         */
        public String uid;
        /**
         * A long, so a missing value binds as 0.
         */
        public long inRoomUid;
        public String message;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public long getInRoomUid() {
            return inRoomUid;
        }

        public void setInRoomUid(long inRoomUid) {
            this.inRoomUid = inRoomUid;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
