/*
 * Carries an optional sign-in notice in a chat attachment, nested under the "imNotice" key.
 * parseData and packData use that same key, so a packed attachment parses back to the same title
 * and content.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class OpenSignInAttachment extends CustomAttachment {

    private ImNotice imNotice;

    public OpenSignInAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        JSONObject notice = data.getJSONObject("imNotice");
        // An absent or null "imNotice" leaves the notice null instead of throwing. toJavaObject
        // maps the title and content keys onto the setters of ImNotice.
        imNotice = notice == null ? null : notice.toJavaObject(ImNotice.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("imNotice", imNotice == null ? null : JSONObject.toJSON(imNotice));
        return data;
    }

    public ImNotice getImNotice() {
        return imNotice;
    }

    /**
     * The sign-in notice shown in the chat: a title and its text.
     */
    public static class ImNotice {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
