/*
 * Carries a category's icon, title and TabInfo list between Android components via Parcelable, and
 * through Java serialization; Lombok's @Data generates accessors, equals, hashCode and toString.
 */
package com.dratavan.xchat_android_core.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CategoryInfo implements Parcelable,Serializable {
    public CategoryInfo() {
    }

    private String icon;
    private String title;
    private List<TabInfo> tabInfos;

    /**
     * Reads icon, title, then the list, the same order writeToParcel writes them; changing either
     * order alone scrambles the fields.
     */
    protected CategoryInfo(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        // Needs TabInfo to be Parcelable with its own CREATOR; a null list written as null comes
        // back null.
        this.tabInfos = in.createTypedArrayList(TabInfo.CREATOR);
    }

    public static final Creator<CategoryInfo> CREATOR = new Creator<CategoryInfo>() {
        @Override
        public CategoryInfo createFromParcel(Parcel in) {
            return new CategoryInfo(in);
        }

        @Override
        public CategoryInfo[] newArray(int size) {
            return new CategoryInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeTypedList(this.tabInfos);
    }
}
