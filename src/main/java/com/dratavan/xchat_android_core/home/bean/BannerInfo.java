/*
 * Lombok bean that is also Parcelable: writeToParcel writes the eight fields in one fixed order,
 * and CREATOR rebuilds an instance through the Parcel constructor, which reads them back in that
 * order.
 */
package com.dratavan.xchat_android_core.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * A banner: its picture and name, and where a tap leads (skip type and uri, or a router type and
 * value).
 */
@Data
public class BannerInfo implements Parcelable {
    private int bannerId;
    private String bannerName;
    private String bannerPic;
    private int skipType;
    private String skipUri;
    private int showType;
    private String routerType;
    private String routerValue;

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument one.
     */
    public BannerInfo() {
    }

    protected BannerInfo(Parcel in) {
        // The read order must match writeToParcel field for field; swapping two lines would, for
        // example, put skipUri into bannerPic or read an int where a string was written.
        bannerId = in.readInt();
        bannerName = in.readString();
        bannerPic = in.readString();
        skipType = in.readInt();
        skipUri = in.readString();
        showType = in.readInt();
        routerType = in.readString();
        routerValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bannerId);
        dest.writeString(bannerName);
        dest.writeString(bannerPic);
        dest.writeInt(skipType);
        dest.writeString(skipUri);
        dest.writeInt(showType);
        dest.writeString(routerType);
        dest.writeString(routerValue);
    }

    @Override
    public int describeContents() {
        // 0 states that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel in) {
            return new BannerInfo(in);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new BannerInfo[size];
        }
    };
}
