/*
 * Holds a gift id and a two-level list of integers as a custom message payload. parseData and
 * packData map both fields to JSON keys with the same names, and the setters let a sender fill
 * them in before packing.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import java.util.List;

public class DrawGiftAttachment extends CustomAttachment {

    private int giftId;
    private List<List<Integer>> drawFixedArray;

    public DrawGiftAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        giftId = data.getIntValue("giftId");
        // The nested array is read back as text and parsed again with a TypeReference, so the
        // inner lists keep Integer elements. For example, [[1,2],[3]] becomes two lists of sizes 2
        // and 1.
        drawFixedArray = JSON.parseObject(data.getString("drawFixedArray"), new TypeReference<List<List<Integer>>>() {
        });
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("giftId", giftId);
        data.put("drawFixedArray", JSON.toJSON(drawFixedArray));
        return data;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setDrawFixedArray(List<List<Integer>> drawFixedArray) {
        this.drawFixedArray = drawFixedArray;
    }

    public int getGiftId() {
        return giftId;
    }

    public List<List<Integer>> getDrawFixedArray() {
        return drawFixedArray;
    }
}
