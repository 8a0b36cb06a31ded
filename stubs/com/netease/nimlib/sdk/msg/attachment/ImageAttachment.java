// Stand-in for the NetEase IM SDK (no network, in memory): the body of an image message: where the
// image is (a file path or uri).
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment implements MsgAttachment {
    private final String path;

    public ImageAttachment(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"path\":\"" + path + "\"}";
    }
}
