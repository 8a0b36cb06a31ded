/*
 * Implements both Parcelable and Serializable, so it can go into an Intent either way. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.dratavan.xchat_android_core.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Data;

/**
 * 房间宝箱开关：是否开放开箱子及其入口图标
 */
@Data
public class BoxSwitchVo implements Parcelable, Serializable {
    private boolean openBoxSwitch;
    private String openBoxIcon;

    public BoxSwitchVo() {
    }

    protected BoxSwitchVo(Parcel in) {
        // Read as a single byte; any nonzero value comes back as true.
        openBoxSwitch = in.readByte() != 0;
        openBoxIcon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: the switch byte first, then the icon
        // string.
        dest.writeByte((byte) (openBoxSwitch ? 1 : 0));
        dest.writeString(openBoxIcon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<BoxSwitchVo> CREATOR = new Creator<BoxSwitchVo>() {
        @Override
        public BoxSwitchVo createFromParcel(Parcel in) {
            return new BoxSwitchVo(in);
        }

        @Override
        public BoxSwitchVo[] newArray(int size) {
            return new BoxSwitchVo[size];
        }
    };
}
