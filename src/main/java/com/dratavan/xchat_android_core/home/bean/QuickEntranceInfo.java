/*
 * Holds one quick-entrance panel: its id, name, picture, sort number, and where a tap leads, coded
 * by skipType as one of the three SKIP_TYP constants. Lombok generates the accessors. Parcelable
 * lets an instance move between Android components: writeToParcel writes the six fields in one
 * fixed order, and CREATOR rebuilds the object through the Parcel constructor.
 */
package com.dratavan.xchat_android_core.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>  快捷入口实体类</p>
 *
 */
@Data
public class QuickEntranceInfo implements Parcelable, Serializable {

    /**
     * 跳转APP自身
     */
    public static final transient int SKIP_TYP_APP = 1;
    /**
     * 跳转聊天室
     */
    public static final transient int SKIP_TYP_CHAT_ROOM = 2;
    /**
     * 跳转H5
     */
    public static final transient int SKIP_TYP_H5 = 3;

    /**
     * 面板ID（唯一标识）
     */
    private String panelId;
    /**
     * 面板名称
     */
    private String panelName;
    /**
     * 跳转类型(1:跳转App自身 2:跳转聊天室(房间号) 3:跳转h5页面(url))
     */
    private int skipType;
    /**
     * skipType为3时才有值
     */
    private String skipUrl;
    /**
     * 面板图片
     */
    private String panelPic;

    private int seqNo;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field means changing both methods, or values land in the wrong fields.
     */
    protected QuickEntranceInfo(Parcel in) {
        panelId = in.readString();
        panelName = in.readString();
        skipType = in.readInt();
        skipUrl = in.readString();
        panelPic = in.readString();
        seqNo = in.readInt();
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<QuickEntranceInfo> CREATOR = new Creator<QuickEntranceInfo>() {
        @Override
        public QuickEntranceInfo createFromParcel(Parcel in) {
            return new QuickEntranceInfo(in);
        }

        @Override
        public QuickEntranceInfo[] newArray(int size) {
            return new QuickEntranceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(panelId);
        dest.writeString(panelName);
        dest.writeInt(skipType);
        dest.writeString(skipUrl);
        dest.writeString(panelPic);
        dest.writeInt(seqNo);
    }
}
