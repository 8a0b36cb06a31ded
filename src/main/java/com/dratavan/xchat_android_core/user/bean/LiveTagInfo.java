/*
 * Serializable live-tag data with Lombok accessors. Each entry of liveSkillVoList pairs a liveId
 * with its hasUse flag.
 */
package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class LiveTagInfo implements Serializable {
    private boolean liveTag;
    private String skillTag;
    private List<LiveSkillVoListBean> liveSkillVoList;

    @Data
    public static class LiveSkillVoListBean implements Serializable {
        /**
         * Likely matched against the liveId passed to IUserModel.useOrDelete.
         */
        private long liveId;
        /** 1 when the tag is the one in use. */
        private int hasUse;
    }
}
