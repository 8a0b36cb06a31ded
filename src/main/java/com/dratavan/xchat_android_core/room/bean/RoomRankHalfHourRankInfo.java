/*
 * Plain mutable holder for one row of a half-hour room ranking list: uid, a number named erbanNo,
 * avatar, nickname, gender, noble id, room title, two image URLs, and the seqNo and totalNum ints.
 * Fields stay 0 or null until set, and nothing here sorts or validates rows.
 */
package com.dratavan.xchat_android_core.room.bean;

public class RoomRankHalfHourRankInfo {
    private String avatar;
    /**
     * Only the URLs are kept here; the matching charmSeq and experSeq ints exist only in
     * RoomRankHalfHourMeInfo.
     */
    private String charmUrl;
    /**
     * Held as long, as is uid, while RoomRankHalfHourMeInfo keeps erbanNo as an int and has no
     * uid.
     */
    private long erbanNo;
    private String experUrl;
    private int gender;
    private String nick;
    private int nobleId;
    private String roomTitle;
    private int seqNo;
    private int totalNum;
    private long uid;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCharmUrl() {
        return charmUrl;
    }

    public void setCharmUrl(String charmUrl) {
        this.charmUrl = charmUrl;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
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

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
