/*
 * Pairs a title with a list of BannerInfo items and carries them as a Parcel or through Java
 * serialization. writeToParcel writes the title and then the list, and the Parcel constructor
 * reads them back in that same order.
 */
package com.dratavan.xchat_android_core.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OtherBannerInfo implements Parcelable, Serializable {

    /**
     * 标题
     */
    private String title;
    private List<BannerInfo> data;

    public OtherBannerInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // Writes the element count and then each BannerInfo; a null list is written as -1 and is
        // read back as null.
        dest.writeTypedList(this.data);
    }

    protected OtherBannerInfo(Parcel in) {
        this.title = in.readString();
        this.data = in.createTypedArrayList(BannerInfo.CREATOR);
    }

    public static final Parcelable.Creator<OtherBannerInfo> CREATOR = new Parcelable.Creator<OtherBannerInfo>() {
        @Override
        public OtherBannerInfo createFromParcel(Parcel source) {
            return new OtherBannerInfo(source);
        }

        @Override
        public OtherBannerInfo[] newArray(int size) {
            return new OtherBannerInfo[size];
        }
    };
}
