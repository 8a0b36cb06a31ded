/*
 * Carries a lucky bag notice about a gift received in a room, with the notice's fields stored flat
 * at the payload's top level. parseData replaces the notice and packData converts it back,
 * returning null while it is unset.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.gift.bean.LuckyBagNoticeInfo;

public class RoomReceivedLuckyGiftAttachment extends CustomAttachment {

    private LuckyBagNoticeInfo luckyBagNoticeInfo;

    public RoomReceivedLuckyGiftAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        luckyBagNoticeInfo = JSON.parseObject(data.toJSONString(), LuckyBagNoticeInfo.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(luckyBagNoticeInfo);
    }

    public LuckyBagNoticeInfo getLuckyBagNoticeInfo() {
        return luckyBagNoticeInfo;
    }
}
