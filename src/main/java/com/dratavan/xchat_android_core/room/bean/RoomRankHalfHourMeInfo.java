/*
 * Plain mutable holder for the single entry of a half-hour room ranking: avatar, nickname, gender,
 * noble id, room title, level numbers with image URLs, and the seqNo and totalNum ints. Every
 * field defaults to 0 or null until its setter runs, and no method checks or derives a value.
 * Unlike RoomRankHalfHourRankInfo, it has no uid field.
 */
package com.dratavan.xchat_android_core.room.bean;

public class RoomRankHalfHourMeInfo {
    private String avatar;
    /**
     * charmSeq and experSeq appear only in this type; RoomRankHalfHourRankInfo keeps only the
     * URLs.
     */
    private int charmSeq;
    private String charmUrl;
    /**
     * Stored as int here, while RoomRankHalfHourRankInfo stores erbanNo as long, so copying a
     * value from a ranked row into this type needs a narrowing cast.
     */
    private int erbanNo;
    private int experSeq;
    private String experUrl;
    private int gender;
    private String nick;
    private int nobleId;
    private String roomTitle;
    private int seqNo;
    private int totalNum;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCharmSeq() {
        return charmSeq;
    }

    public void setCharmSeq(int charmSeq) {
        this.charmSeq = charmSeq;
    }

    public String getCharmUrl() {
        return charmUrl;
    }

    public void setCharmUrl(String charmUrl) {
        this.charmUrl = charmUrl;
    }

    public int getErbanNo() {
        return erbanNo;
    }

    public void setErbanNo(int erbanNo) {
        this.erbanNo = erbanNo;
    }

    public int getExperSeq() {
        return experSeq;
    }

    public void setExperSeq(int experSeq) {
        this.experSeq = experSeq;
    }

    public String getExperUrl() {
        return experUrl;
    }

    public void setExperUrl(String experUrl) {
        this.experUrl = experUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getNobleId() {
        return nobleId;
    }

    public void setNobleId(int nobleId) {
        this.nobleId = nobleId;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
