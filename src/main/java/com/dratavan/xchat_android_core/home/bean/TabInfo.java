/*
 * Parcelable Lombok bean: writeToParcel writes id and then name, and CREATOR rebuilds an instance
 * through the Parcel constructor, which reads them in that order.
 */
package com.dratavan.xchat_android_core.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * A tab: its id and the name shown.
 */
@Data
public class TabInfo implements Parcelable {
    private int id;
    private String name;

    public TabInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }

    protected TabInfo(Parcel in) {
        // Must mirror writeToParcel: the int first, then the string.
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TabInfo> CREATOR = new Creator<TabInfo>() {
        @Override
        public TabInfo createFromParcel(Parcel in) {
            return new TabInfo(in);
        }

        @Override
        public TabInfo[] newArray(int size) {
            return new TabInfo[size];
        }
    };
}
