/*
 * Pairs one RoomRankHalfHourMeInfo entry, held in me, with a list of RoomRankHalfHourRankInfo
 * rows; both fields start null and are set only through setters, so callers must check for null.
 */
package com.dratavan.xchat_android_core.room.bean;

import java.util.List;

public class RoomRankHalfHourDataInfo {
    private RoomRankHalfHourMeInfo me;
    private List<RoomRankHalfHourRankInfo> rankVoList;

    public RoomRankHalfHourMeInfo getMe() {
        return me;
    }

    public void setMe(RoomRankHalfHourMeInfo me) {
        this.me = me;
    }

    public List<RoomRankHalfHourRankInfo> getRankVoList() {
        return rankVoList;
    }

    public void setRankVoList(List<RoomRankHalfHourRankInfo> rankVoList) {
        this.rankVoList = rankVoList;
    }
}
