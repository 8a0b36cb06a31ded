/*
 * Carries a wish list of gifts and the sender's uid, with the gifts stored as a JSON array under
 * "gifts". There are no setters, so values come only from parseData.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.room.wishlist.WishItemInfo;

import java.util.List;

public class WishListAttachment extends CustomAttachment {

    private List<WishItemInfo> gifts;
    private long senderUid;

    public WishListAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // parseArray reads the array's text into a list of WishItemInfo. A missing key gives a
        // null list, and a missing senderUid reads 0.
        gifts = JSON.parseArray(data.getString("gifts"), WishItemInfo.class);
        senderUid = data.getLongValue("senderUid");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("gifts", JSON.toJSON(gifts));
        data.put("senderUid", senderUid);
        return data;
    }

    public List<WishItemInfo> getGifts() {
        return gifts;
    }

    public long getSenderUid() {
        return senderUid;
    }
}
