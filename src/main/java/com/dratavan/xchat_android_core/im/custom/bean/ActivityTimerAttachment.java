/*
 * Carries a TimerBean as the message payload, filled from the whole data object and packed back
 * from the bean.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.room.activitytimer.TimerBean;

public class ActivityTimerAttachment extends CustomAttachment {

    private TimerBean timerBean;

    public ActivityTimerAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Goes through text so that fastjson binds the keys of data onto TimerBean by name; keys
        // without a matching field are ignored.
        timerBean = JSON.parseObject(data.toJSONString(), TimerBean.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(timerBean);
    }

    public TimerBean getTimerBean() {
        return timerBean;
    }
}
