/*
 * Holds three int settings for room games, per the field comments a box-opening feature, a
 * two-sided pool and a treasure grab. It can be passed in an Android Parcel through CREATOR or
 * written with Java serialization, and a new instance starts with all three at 0.
 */
package com.dratavan.xchat_android_core.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RoomGameConfigVo implements Parcelable, Serializable {
    // 开启箱子功能
    private int openBox;
    // 二方池功能
    private int linearPool;
    // 抢夺宝贝功能
    private int seizeTreasure;

    /**
     * Reads openBox, linearPool and seizeTreasure in that order, the order writeToParcel uses;
     * changing only one side would swap the settings.
     */
    protected RoomGameConfigVo(Parcel in) {
        this.openBox = in.readInt();
        this.linearPool = in.readInt();
        this.seizeTreasure = in.readInt();
    }

    public RoomGameConfigVo() {
    }

    public int getLinearPool() {
        return linearPool;
    }

    public int getOpenBox() {
        return openBox;
    }

    public int getSeizeTreasure() {
        return seizeTreasure;
    }

    public void setLinearPool(int linearPool) {
        this.linearPool = linearPool;
    }

    public void setOpenBox(int openBox) {
        this.openBox = openBox;
    }

    public void setSeizeTreasure(int seizeTreasure) {
        this.seizeTreasure = seizeTreasure;
    }

    @Override
    public String toString() {
        return "RoomGameConfigVo{" +
                "openBox=" + openBox +
                ", linearPool='" + linearPool + '\'' +
                ", seizeTreasure='" + seizeTreasure + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay openBox, linearPool, seizeTreasure to match the Parcel constructor.
        dest.writeInt(this.openBox);
        dest.writeInt(this.linearPool);
        dest.writeInt(this.seizeTreasure);
    }


    /**
     * Framework entry point for rebuilding from a Parcel; newArray only allocates.
     */
    public static final Parcelable.Creator<RoomGameConfigVo> CREATOR = new Parcelable.Creator<RoomGameConfigVo>() {
        @Override
        public RoomGameConfigVo createFromParcel(Parcel source) {
            return new RoomGameConfigVo(source);
        }

        @Override
        public RoomGameConfigVo[] newArray(int size) {
            return new RoomGameConfigVo[size];
        }
    };
}
