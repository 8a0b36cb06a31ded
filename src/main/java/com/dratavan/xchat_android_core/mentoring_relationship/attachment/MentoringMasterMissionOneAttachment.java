/*
 * Carries the master's mission-one message. parseData binds the data object to a MissionVo whose
 * data is a SimpleUserVo, packData serializes that object back, and the getter returns it.
 */
package com.dratavan.xchat_android_core.mentoring_relationship.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.MissionVo;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.SimpleUserVo;

public class MentoringMasterMissionOneAttachment extends CustomAttachment {

    /**
     * Stays null until parseData runs.
     */
    private MissionVo<SimpleUserVo> simpleUserVoMissionVo;

    public MentoringMasterMissionOneAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Without the TypeReference subclass the generic argument would be erased, and data would
        // not be bound to SimpleUserVo with its avatar, nick and gender.
        simpleUserVoMissionVo = JSON.parseObject(data.toJSONString(), new TypeReference<MissionVo<SimpleUserVo>>() {
        });
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(simpleUserVoMissionVo);
    }

    public MissionVo<SimpleUserVo> getSimpleUserVoMissionVo() {
        return simpleUserVoMissionVo;
    }
}
