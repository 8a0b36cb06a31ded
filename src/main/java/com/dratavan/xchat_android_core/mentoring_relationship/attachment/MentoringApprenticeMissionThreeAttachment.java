/*
 * Carries the apprentice's mission-three message. parseData binds the data object to a MissionVo
 * holding a SimpleGiftVo, packData writes it back, and the getter exposes it. This class extends
 * CustomAttachment directly rather than reusing MentoringMasterMissionThreeAttachment.
 */
package com.dratavan.xchat_android_core.mentoring_relationship.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.MissionVo;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.SimpleGiftVo;

public class MentoringApprenticeMissionThreeAttachment extends CustomAttachment {

    /**
     * Null until parseData has filled it.
     */
    private MissionVo<SimpleGiftVo> simpleGiftVoMissionVo;

    public MentoringApprenticeMissionThreeAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // The TypeReference subclass records MissionVo<SimpleGiftVo>, so data comes back with
        // giftName, picUrl and giftId bound.
        simpleGiftVoMissionVo = JSON.parseObject(data.toJSONString(), new TypeReference<MissionVo<SimpleGiftVo>>() {
        });
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(simpleGiftVoMissionVo);
    }

    public MissionVo<SimpleGiftVo> getSimpleGiftVoMissionVo() {
        return simpleGiftVoMissionVo;
    }
}
