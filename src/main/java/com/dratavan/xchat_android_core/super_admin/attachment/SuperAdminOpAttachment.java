/*
 * Carries a super-admin operation record inside a custom chat attachment. When packing, the record
 * is converted to JSON with Gson and then parsed into a fastjson object; when parsing, the
 * fastjson data is written back to a string and read with Gson.
 */
package com.dratavan.xchat_android_core.super_admin.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.super_admin.bean.SaOpInfo;

public class SuperAdminOpAttachment extends CustomAttachment {

    private SaOpInfo info;

    /**
     * The main and sub type values are passed unchanged to CustomAttachment.
     */
    public SuperAdminOpAttachment(int main, int sub) {
        super(main, sub);
    }

    public SaOpInfo getInfo() {
        return info;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = null;
        try {
            if (info != null) {
                // Going through a Gson JSON string gives the fastjson object the field names that
                // Gson writes for SaOpInfo.
                data = JSON.parseObject(new Gson().toJson(info));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always returns an object: it is empty when info is null or conversion failed.
        if (data == null) data = new JSONObject();
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            // If conversion throws, the assignment does not happen and info keeps its earlier
            // value.
            info = new Gson().fromJson(JSON.toJSONString(data), SaOpInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setInfo(SaOpInfo info) {
        this.info = info;
    }
}
