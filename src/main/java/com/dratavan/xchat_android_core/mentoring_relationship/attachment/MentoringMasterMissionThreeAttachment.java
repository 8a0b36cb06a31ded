/*
 * Carries the master's mission-three message as an untyped MissionVo. The data payload is left
 * unbound, while the apprentice's mission-three class binds a SimpleGiftVo instead.
 */
package com.dratavan.xchat_android_core.mentoring_relationship.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.MissionVo;

public class MentoringMasterMissionThreeAttachment extends CustomAttachment {

    /**
     * Null until parseData runs.
     */
    private MissionVo missionVo;

    public MentoringMasterMissionThreeAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // The raw MissionVo gives fastjson no target class for data.
        missionVo = JSON.parseObject(data.toJSONString(), new TypeReference<MissionVo>() {
        });
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(missionVo);
    }

    public MissionVo getMissionVo() {
        return missionVo;
    }
}
