/*
 * Parcelable search result whose Parcel constructor reads the ten fields in exactly the order
 * writeToParcel writes them. Adding a field means adding it at the same position in both methods.
 * nobleUsers travels as a Serializable inside the parcel, while the other fields use long, int and
 * string writes.
 */
package com.dratavan.xchat_android_core.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratavan.xchat_android_core.noble.NobleInfo;

import lombok.Data;

/**
 * 搜索结果：用户及其所在（开着的）房间；roomUid 为 0 时不在房间
 */
@Data
public class SearchRoomInfo implements Parcelable {
    private long uid;
    private long erbanNo;
    private String nick;
    private String avatar;
    private int gender;
    private long birth;
    private String title;
    private long roomUid;
    private int onlineNum;
    /**
     * Public, unlike the other fields; Lombok still generates accessors for it.
     */
    public NobleInfo nobleUsers;

    public SearchRoomInfo() {
    }

    // Parcelable: a picked search result is handed back to the screen that asked for it.
    protected SearchRoomInfo(Parcel in) {
        uid = in.readLong();
        erbanNo = in.readLong();
        nick = in.readString();
        avatar = in.readString();
        gender = in.readInt();
        birth = in.readLong();
        title = in.readString();
        roomUid = in.readLong();
        onlineNum = in.readInt();
        // readSerializable returns a null when a null was written, so nobleUsers may be null after
        // unparceling.
        nobleUsers = (NobleInfo) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeLong(erbanNo);
        dest.writeString(nick);
        dest.writeString(avatar);
        dest.writeInt(gender);
        dest.writeLong(birth);
        dest.writeString(title);
        dest.writeLong(roomUid);
        dest.writeInt(onlineNum);
        // Written last, so it must also be read last in the Parcel constructor.
        dest.writeSerializable(nobleUsers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this static CREATOR; newArray creates typed arrays of
     * results.
     */
    public static final Creator<SearchRoomInfo> CREATOR = new Creator<SearchRoomInfo>() {
        @Override
        public SearchRoomInfo createFromParcel(Parcel in) {
            return new SearchRoomInfo(in);
        }

        @Override
        public SearchRoomInfo[] newArray(int size) {
            return new SearchRoomInfo[size];
        }
    };
}
