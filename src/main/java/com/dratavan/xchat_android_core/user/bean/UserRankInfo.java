/*
 * Serializable, mutable holder for one user's entry in a ranking: uid, erbanNo, nick, avatar and
 * gender, charmSeq and experSeq with the experUrl string, a gold amount, and the position with its
 * ranking type. The accessors only store and return values; no field is checked or derived.
 */
package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;

public class UserRankInfo implements Serializable {

    private String avatar;
    private int charmSeq;
    private int erbanNo;
    private int experSeq;
    private String experUrl;
    /**
     * Raw int; no mapping to named values happens here.
     */
    private int gender;
    /**
     * An int, so amounts above Integer.MAX_VALUE cannot be held; the setter does no range check.
     */
    private int goldAmount;
    private String nick;
    /**
     * Stored as received; nothing here orders entries by it, checks it against rankingType, or
     * keeps it unique across a list.
     */
    private int ranking;
    private String rankingType;
    private int uid;

    public String getAvatar() {
        return avatar;
    }

    public int getCharmSeq() {
        return charmSeq;
    }

    public int getErbanNo() {
        return erbanNo;
    }

    public int getExperSeq() {
        return experSeq;
    }

    public String getExperUrl() {
        return experUrl;
    }

    public int getGender() {
        return gender;
    }

    public int getGoldAmount() {
        return goldAmount;
    }

    public String getNick() {
        return nick;
    }

    public int getRanking() {
        return ranking;
    }

    public String getRankingType() {
        return rankingType;
    }

    public int getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCharmSeq(int charmSeq) {
        this.charmSeq = charmSeq;
    }

    public void setErbanNo(int erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setExperSeq(int experSeq) {
        this.experSeq = experSeq;
    }

    public void setExperUrl(String experUrl) {
        this.experUrl = experUrl;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGoldAmount(int goldAmount) {
        this.goldAmount = goldAmount;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setRankingType(String rankingType) {
        this.rankingType = rankingType;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
