/*
 * Holds one room entry of a contribution board: a nickname, a user id, a number the field comments
 * call the room number, and an avatar. An instance can be built empty and filled by setters, built
 * with all four values, or rebuilt from an Android Parcel through CREATOR. equals and hashCode
 * both use all four fields, so two entries with the same values count as the same key in
 * hash-based collections.
 */
package com.dratavan.xchat_android_core.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe:贡献榜房间
 */

public class RoomContributeRoomInfo implements Parcelable {
    private String nick;//昵称
    private int uid;//用户id
    private int erbanNo;//房间号
    private String avatar;//头像

    /**
     * Two entries are equal only when uid, erbanNo, nick and avatar all match; a null nick or
     * avatar matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RoomContributeRoomInfo)) return false;

        RoomContributeRoomInfo that = (RoomContributeRoomInfo) o;

        if (getUid() != that.getUid()) return false;
        if (getErbanNo() != that.getErbanNo()) return false;
        if (getNick() != null ? !getNick().equals(that.getNick()) : that.getNick() != null)
            return false;
        return getAvatar() != null ? getAvatar().equals(that.getAvatar()) : that.getAvatar() == null;
    }

    /**
     * Combines the same four fields as equals with the multiply-by-31 scheme, counting a null
     * string as 0, so equal objects always get equal codes.
     */
    @Override
    public int hashCode() {
        int result = getNick() != null ? getNick().hashCode() : 0;
        result = 31 * result + getUid();
        result = 31 * result + getErbanNo();
        result = 31 * result + (getAvatar() != null ? getAvatar().hashCode() : 0);
        return result;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getErbanNo() {
        return erbanNo;
    }

    public String getNick() {
        return nick;
    }

    public int getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setErbanNo(int erbanNo) {
        this.erbanNo = erbanNo;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "RoomContributeRoomInfo{" +
                "nick='" + nick + '\'' +
                ", uid=" + uid +
                ", erbanNo=" + erbanNo +
                ", avatar='" + avatar + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is nick, uid, erbanNo, avatar, and the Parcel constructor must read in
        // exactly this order, or values land in the wrong fields.
        dest.writeString(this.nick);
        dest.writeInt(this.uid);
        dest.writeInt(this.erbanNo);
        dest.writeString(this.avatar);
    }

    public RoomContributeRoomInfo() {
    }

    public RoomContributeRoomInfo(String nick, int uid, int erbanNo, String avatar) {
        this.nick = nick;
        this.uid = uid;
        this.erbanNo = erbanNo;
        this.avatar = avatar;
    }

    protected RoomContributeRoomInfo(Parcel in) {
        this.nick = in.readString();
        this.uid = in.readInt();
        this.erbanNo = in.readInt();
        this.avatar = in.readString();
    }

    /**
     * Lets the Android framework rebuild instances from a Parcel through the protected
     * constructor; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<RoomContributeRoomInfo> CREATOR = new Parcelable.Creator<RoomContributeRoomInfo>() {
        @Override
        public RoomContributeRoomInfo createFromParcel(Parcel source) {
            return new RoomContributeRoomInfo(source);
        }

        @Override
        public RoomContributeRoomInfo[] newArray(int size) {
            return new RoomContributeRoomInfo[size];
        }
    };
}
