/*
 * Describes one home item (position, type, icon, title, an optional HomeRoom and its row) that can
 * move between Android components as a Parcel or through Java serialization. writeToParcel and the
 * Parcel constructor form a matched pair, and CREATOR lets the system rebuild instances through
 * that constructor.
 */
package com.dratavan.xchat_android_core.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Data;

@Data
public class NormalItemInfo implements Parcelable, Serializable{
    public static final transient int TOP = 1;
    public static final transient int BOTTOM = 2;

    private int position;
    private int type;
    private String icon;
    private String title;
    private HomeRoom homeRoom;
    /**
     * Row index of the item.
     */
    private int row;//第几行

    public NormalItemInfo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeInt(this.type);
        dest.writeString(this.icon);
        dest.writeString(this.title);
        // The parcel order must match the reading constructor exactly.
        dest.writeParcelable(this.homeRoom, flags);
        dest.writeInt(this.row);
    }

    protected NormalItemInfo(Parcel in) {
        this.position = in.readInt();
        this.type = in.readInt();
        this.icon = in.readString();
        this.title = in.readString();
        // Uses HomeRoom's class loader so the nested object can be recreated; a null homeRoom
        // written by writeParcelable reads back as null.
        this.homeRoom = in.readParcelable(HomeRoom.class.getClassLoader());
        this.row = in.readInt();
    }

    public static final Creator<NormalItemInfo> CREATOR = new Creator<NormalItemInfo>() {
        @Override
        public NormalItemInfo createFromParcel(Parcel source) {
            return new NormalItemInfo(source);
        }

        @Override
        public NormalItemInfo[] newArray(int size) {
            return new NormalItemInfo[size];
        }
    };
}
