/*
 * Carries banner items and quick-entrance panel items so they can be passed in a Parcel or
 * serialized, with Lombok @Data supplying the accessors. writeToParcel and the Parcel constructor
 * must handle the two lists in the same order, panels first and then banners, because a Parcel is
 * read back in sequence.
 */
package com.dratavan.xchat_android_core.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 主页顶部的banner数据
 *
 */
@Data
public class TopBannerInfo implements Parcelable, Serializable {

    private List<BannerInfo> topBannerList;
    private List<QuickEntranceInfo> panelList;

    public TopBannerInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor; swapping it on one side only would read
        // each list with the wrong creator.
        dest.writeTypedList(this.panelList);
        dest.writeTypedList(this.topBannerList);
    }

    protected TopBannerInfo(Parcel in) {
        this.panelList = in.createTypedArrayList(QuickEntranceInfo.CREATOR);
        this.topBannerList = in.createTypedArrayList(BannerInfo.CREATOR);
    }

    public static final Creator<TopBannerInfo> CREATOR = new Creator<TopBannerInfo>() {
        @Override
        public TopBannerInfo createFromParcel(Parcel source) {
            return new TopBannerInfo(source);
        }

        @Override
        public TopBannerInfo[] newArray(int size) {
            return new TopBannerInfo[size];
        }
    };
}
