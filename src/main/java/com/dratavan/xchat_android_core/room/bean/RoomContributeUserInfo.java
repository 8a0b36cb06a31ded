/*
 * Carries one user's row on a contribution list: identity, gender, level cards with their image
 * URLs, noble id and name, badge, seat decoration, the contributed amount, a hidden flag and a
 * ranking. It is both an Android Parcelable and a MultiItemEntity, so a multi-type list adapter
 * reads getItemType to choose a layout. The one-argument constructor builds a placeholder row with
 * every other field at its default. equals, hashCode, toString and the Parcel round trip all cover
 * the same sixteen data fields and leave out emptyBean and itemType.
 */
package com.dratavan.xchat_android_core.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Describe:贡献值用户信息
 */

public class RoomContributeUserInfo implements Parcelable, MultiItemEntity {
    private int uid;//用户id
    private int erbanNo;//靓号
    private String nick;//昵称
    private String avatar;//头像
    private int gender;//性别
    private int experSeq;//体验卡片等级
    private String experUrl;//体验卡片地址
    private int charmSeq;//魅力值卡片等级
    private String charmUrl;//魅力值卡片地址
    private int nobleId;//贵族等级
    private String nobleName;//贵族名字
    private String badge;//小徽章
    private String micDecorate;//麦位装饰
    private int goldAmount;//贡献值
    private boolean hide;//是否隐身
    private int ranking;//排行
    /**
     * Marks a placeholder row; it is set only through the one-argument constructor, has no setter
     * and is not written to a Parcel, so a rebuilt copy always has it false.
     */
    private boolean emptyBean;

    /**
     * Item type value for a grid layout; nothing in this class assigns it, so a caller must pass
     * it to setItemType, otherwise getItemType returns 0.
     */
    public static final int TYPE_GRID = 1;

    /**
     * Returned by getItemType for the list adapter; it takes no part in equality, hashing or
     * parcelling, so a Parcel copy comes back with 0.
     */
    private int itemType;//条目类型

    /**
     * Builds a placeholder row: all data fields keep their defaults of zero, false or null, and
     * itemType stays 0 until setItemType is called.
     */
    public RoomContributeUserInfo(boolean emptyBean) {
        this.emptyBean = emptyBean;
    }

    public boolean isEmptyBean() {
        return emptyBean;
    }

    /**
     * Compares the nine primitive fields first, then the seven strings, where null matches only
     * null; two rows that differ only in emptyBean or itemType are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RoomContributeUserInfo)) return false;

        RoomContributeUserInfo that = (RoomContributeUserInfo) o;

        if (getUid() != that.getUid()) return false;
        if (getErbanNo() != that.getErbanNo()) return false;
        if (getGender() != that.getGender()) return false;
        if (getExperSeq() != that.getExperSeq()) return false;
        if (getCharmSeq() != that.getCharmSeq()) return false;
        if (getNobleId() != that.getNobleId()) return false;
        if (getGoldAmount() != that.getGoldAmount()) return false;
        if (isHide() != that.isHide()) return false;
        if (getRanking() != that.getRanking()) return false;
        if (getNick() != null ? !getNick().equals(that.getNick()) : that.getNick() != null)
            return false;
        if (getAvatar() != null ? !getAvatar().equals(that.getAvatar()) : that.getAvatar() != null)
            return false;
        if (getExperUrl() != null ? !getExperUrl().equals(that.getExperUrl()) : that.getExperUrl() != null)
            return false;
        if (getCharmUrl() != null ? !getCharmUrl().equals(that.getCharmUrl()) : that.getCharmUrl() != null)
            return false;
        if (getNobleName() != null ? !getNobleName().equals(that.getNobleName()) : that.getNobleName() != null)
            return false;
        if (getBadge() != null ? !getBadge().equals(that.getBadge()) : that.getBadge() != null)
            return false;
        return getMicDecorate() != null ? getMicDecorate().equals(that.getMicDecorate()) : that.getMicDecorate() == null;
    }

    @Override
    public int hashCode() {
        // Folds the same sixteen fields as equals with the multiply-by-31 scheme, null strings
        // counting as 0 and hide as 1 or 0; for example uid 5 and erbanNo 7 start the chain as 5,
        // then 31*5+7 = 162.
        int result = getUid();
        result = 31 * result + getErbanNo();
        result = 31 * result + (getNick() != null ? getNick().hashCode() : 0);
        result = 31 * result + (getAvatar() != null ? getAvatar().hashCode() : 0);
        result = 31 * result + getGender();
        result = 31 * result + getExperSeq();
        result = 31 * result + (getExperUrl() != null ? getExperUrl().hashCode() : 0);
        result = 31 * result + getCharmSeq();
        result = 31 * result + (getCharmUrl() != null ? getCharmUrl().hashCode() : 0);
        result = 31 * result + getNobleId();
        result = 31 * result + (getNobleName() != null ? getNobleName().hashCode() : 0);
        result = 31 * result + (getBadge() != null ? getBadge().hashCode() : 0);
        result = 31 * result + (getMicDecorate() != null ? getMicDecorate().hashCode() : 0);
        result = 31 * result + getGoldAmount();
        result = 31 * result + (isHide() ? 1 : 0);
        result = 31 * result + getRanking();
        return result;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBadge() {
        return badge;
    }

    public int getCharmSeq() {
        return charmSeq;
    }

    public String getCharmUrl() {
        return charmUrl;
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

    public String getMicDecorate() {
        return micDecorate;
    }

    public String getNick() {
        return nick;
    }

    public int getNobleId() {
        return nobleId;
    }

    public String getNobleName() {
        return nobleName;
    }

    public int getRanking() {
        return ranking;
    }

    public int getUid() {
        return uid;
    }

    public boolean isHide() {
        return hide;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setCharmSeq(int charmSeq) {
        this.charmSeq = charmSeq;
    }

    public void setCharmUrl(String charmUrl) {
        this.charmUrl = charmUrl;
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

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setMicDecorate(String micDecorate) {
        this.micDecorate = micDecorate;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNobleId(int nobleId) {
        this.nobleId = nobleId;
    }

    public void setNobleName(String nobleName) {
        this.nobleName = nobleName;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Satisfies MultiItemEntity so the adapter can pick a layout; returns 0 unless setItemType was
     * called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }


    @Override
    public String toString() {
        return "RoomContributeUserInfo{" +
                "uid=" + uid +
                ", erbanNo=" + erbanNo +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", experSeq=" + experSeq +
                ", experUrl='" + experUrl + '\'' +
                ", charmSeq=" + charmSeq +
                ", charmUrl='" + charmUrl + '\'' +
                ", nobleId=" + nobleId +
                ", nobleName='" + nobleName + '\'' +
                ", badge='" + badge + '\'' +
                ", micDecorate='" + micDecorate + '\'' +
                ", goldAmount=" + goldAmount +
                ", hide=" + hide +
                ", ranking=" + ranking +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the sixteen fields in declaration order; the Parcel constructor reads them back
        // in the same order, so a new field has to be added at the same position in both places.
        dest.writeInt(this.uid);
        dest.writeInt(this.erbanNo);
        dest.writeString(this.nick);
        dest.writeString(this.avatar);
        dest.writeInt(this.gender);
        dest.writeInt(this.experSeq);
        dest.writeString(this.experUrl);
        dest.writeInt(this.charmSeq);
        dest.writeString(this.charmUrl);
        dest.writeInt(this.nobleId);
        dest.writeString(this.nobleName);
        dest.writeString(this.badge);
        dest.writeString(this.micDecorate);
        dest.writeInt(this.goldAmount);
        // hide is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.hide ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ranking);
    }

    /**
     * Leaves every field at its default, including emptyBean false and itemType 0, for filling
     * through setters.
     */
    public RoomContributeUserInfo() {
    }

    /**
     * Sets every data field at once; emptyBean stays false and itemType stays 0.
     */
    public RoomContributeUserInfo(int uid, int erbanNo, String nick, String avatar, int gender, int experSeq, String experUrl, int charmSeq, String charmUrl, int nobleId, String nobleName, String badge, String micDecorate, int goldAmount, boolean hide, int ranking) {
        this.uid = uid;
        this.erbanNo = erbanNo;
        this.nick = nick;
        this.avatar = avatar;
        this.gender = gender;
        this.experSeq = experSeq;
        this.experUrl = experUrl;
        this.charmSeq = charmSeq;
        this.charmUrl = charmUrl;
        this.nobleId = nobleId;
        this.nobleName = nobleName;
        this.badge = badge;
        this.micDecorate = micDecorate;
        this.goldAmount = goldAmount;
        this.hide = hide;
        this.ranking = ranking;
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; emptyBean and itemType are not read
     * and stay false and 0.
     */
    protected RoomContributeUserInfo(Parcel in) {
        this.uid = in.readInt();
        this.erbanNo = in.readInt();
        this.nick = in.readString();
        this.avatar = in.readString();
        this.gender = in.readInt();
        this.experSeq = in.readInt();
        this.experUrl = in.readString();
        this.charmSeq = in.readInt();
        this.charmUrl = in.readString();
        this.nobleId = in.readInt();
        this.nobleName = in.readString();
        this.badge = in.readString();
        this.micDecorate = in.readString();
        this.goldAmount = in.readInt();
        // Any non-zero byte becomes true, which covers the 1 written for a hidden user.
        this.hide = in.readByte() != 0;
        this.ranking = in.readInt();
    }

    /**
     * Lets the Android framework rebuild rows from a Parcel through the protected constructor;
     * newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<RoomContributeUserInfo> CREATOR = new Parcelable.Creator<RoomContributeUserInfo>() {
        @Override
        public RoomContributeUserInfo createFromParcel(Parcel source) {
            return new RoomContributeUserInfo(source);
        }

        @Override
        public RoomContributeUserInfo[] newArray(int size) {
            return new RoomContributeUserInfo[size];
        }
    };
}
