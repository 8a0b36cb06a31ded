/*
 * Extends RoomInfo with home-list fields and lets one instance serve three roles: as a list item
 * whose view type is itemStarType, as a Parcelable and as a Serializable. The parcel constructor
 * and writeToParcel first hand the RoomInfo part to the superclass, then handle the four fields
 * added here in the same order. @EqualsAndHashCode(callSuper = true) makes two rooms equal only if
 * their RoomInfo fields match as well.
 */
package com.dratavan.xchat_android_core.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class HomeRoom extends RoomInfo implements Parcelable, Serializable, MultiItemEntity {

    /**
     * 首页显示
     */
    public static final int TYPE_GIRD = 1;
    /**
     * Alongside TYPE_GIRD and TYPE_LINEAR, this is one of the values itemStarType can hold, and
     * getItemType returns it as the adapter view type.
     */
    public static final int TYPE_GIRD_EMPTY = 2;
    public static final int TYPE_LINEAR = 3;

    private long erbanNo;

    public String badge;//牌子的封面

    public boolean hasPrettyErbanNo;

    public NobleInfo nobleUsers;

    public UserLevelVo userLevelVo;//用户等级

    public boolean newUser;//是否是新人

    /**
     * Starts as TYPE_LINEAR, so a room renders as a linear row unless a caller sets another type.
     */
    private int itemStarType = TYPE_LINEAR;

    private String description;// 房间描述

    private String skillTag;// 房主技能标签

    private String icon;// 角标

    public HomeRoom() {
    }

    @Override
    public int getItemType() {
        return itemStarType;
    }

    /**
     * Reads in exactly the order writeToParcel writes: the superclass data, then erbanNo, badge
     * and the two flag bytes. Fields not written here, such as itemStarType, come back at their
     * defaults after a round trip.
     */
    protected HomeRoom(Parcel in) {
        super(in);
        erbanNo = in.readLong();
        badge = in.readString();
        // The parcel stores a boolean as one byte, and any nonzero value reads back as true.
        hasPrettyErbanNo = in.readByte() != 0;
        newUser = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data must be written first, because the parcel constructor reads it first
        // through super(in).
        super.writeToParcel(dest, flags);
        dest.writeLong(erbanNo);
        dest.writeString(badge);
        dest.writeByte((byte) (hasPrettyErbanNo ? 1 : 0));
        dest.writeByte((byte) (newUser ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This is the factory that Android's Parcelable contract uses to rebuild a HomeRoom, one
     * instance or an array, from a parcel.
     */
    public static final Creator<HomeRoom> CREATOR = new Creator<HomeRoom>() {
        @Override
        public HomeRoom createFromParcel(Parcel in) {
            return new HomeRoom(in);
        }

        @Override
        public HomeRoom[] newArray(int size) {
            return new HomeRoom[size];
        }
    };
}
