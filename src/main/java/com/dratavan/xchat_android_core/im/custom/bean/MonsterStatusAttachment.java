/*
 * Binds the entire payload to one MonsterProtocol.DataBean and converts it back to a flat object.
 * Only a getter exists, so parseData is the sole writer of the field.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterProtocol;

public class MonsterStatusAttachment extends CustomAttachment {

    private MonsterProtocol.DataBean dataBean;

    public MonsterStatusAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // All top-level keys bind to DataBean properties, so the payload's key names follow that
        // nested class.
        dataBean = JSON.parseObject(data.toJSONString(), MonsterProtocol.DataBean.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(dataBean);
    }

    public MonsterProtocol.DataBean getDataBean() {
        return dataBean;
    }
}
