/*
 * Carries an AuctionInfo as the payload, bound from the whole data object and packed back by
 * converting the bean.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.room.auction.bean.AuctionInfo;

public class AuctionAttachment extends CustomAttachment {

    private AuctionInfo auctionInfo;

    public AuctionAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        auctionInfo = JSON.parseObject(data.toJSONString(), AuctionInfo.class);
    }

    @Override
    protected JSONObject packData() {
        // The cast relies on the bean converting to a JSONObject; while auctionInfo is still null,
        // JSON.toJSON returns null here.
        return (JSONObject) JSON.toJSON(auctionInfo);
    }

    public AuctionInfo getAuctionInfo() {
        return auctionInfo;
    }
}
