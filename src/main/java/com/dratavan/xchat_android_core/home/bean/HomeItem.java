/*
 * Wraps one row of a multi-type home list. An integer item type picks the layout, and an optional
 * Serializable payload carries its content. Flags mark the divider, a half rank icon and hot rows.
 * Every type constant here has a distinct value. Items travel as Parcelable, with fields written
 * in a fixed order, or as Serializable, and equals and hashCode both cover every field, including
 * the payload.
 */
package com.dratavan.xchat_android_core.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * T is bound to Serializable because writeToParcel stores data with writeSerializable.
 */
public class HomeItem<T extends Serializable> implements MultiItemEntity, Parcelable,Serializable {
    /**
     * 巨星榜单类型
     */
    public static final transient int TYPE_MONSTER = -10;
    /**
     * 大厅
     */
    public static final transient int TYPE_HALL = -20;
    /**
     * 装饰分隔条
     */
    public final static transient int TYPE_DIV_1 = -100;
    public final static transient int TYPE_DIV_2 = -102;
    /**
     * 首页推荐
     */
    public static final transient int TYPE_RECOMMEND = 1;
    /**
     * RECOMMEND, CONFIG and BANNER share the values 1, 3 and 4 with HomeImpDataType, while the
     * local types above are negative.
     */
    public static final transient int TYPE_BANNER = 4;
    public static final transient int TYPE_TWO_LINES = 5;
    public static final transient int TYPE_CONFIG = 3;
    public static final transient int TYPE_TOP_MESSAGE = 8;
    public static final transient int TYPE_KTV = 9;
    public static final transient int TYPE_MAKE_FRIENDS = 7;
    public static final transient int TYPE_SQUARE_PIC = 21;
    public static final transient int TYPE_LINEAR_LITTLE_PIC = 22;
    public static final transient int TYPE_SQUARE_EMPTY = 23;
    public static final transient int TYPE_BLOCK_TITLE = 24;
    public static final transient int TYPE_BLOCK_SINGLE = 25;
    public static final transient int TYPE_BANNER_NO_TOP_BG = 26;
    /**
     * 以User 为类型的，一列一项
     */
    public static final transient int TYPE_USER_LINEAR = 27;
    public static final transient int TYPE_DOUBLE_SQUARE_EMPTY = 28;


    private int itemType;
    private T data;
    private int dividerDesc;
    private boolean isShowRankHalfIcon;
    private boolean isHotItem;

    /**
     * Chains down to the three-argument constructor, so data is null and isHotItem is false.
     */
    public HomeItem(int itemType) {
        this(itemType, null);
    }

    public HomeItem(int itemType, T data) {
        this(itemType, data, false);
    }

    public HomeItem(int itemType, T data, boolean isHotItem) {
        this.itemType = itemType;
        this.data = data;
        // Every public constructor sets -3 here until setDividerDesc is called; the parcel
        // constructor restores the written value instead.
        this.dividerDesc = -3;
        this.isHotItem = isHotItem;
    }

    public int getDividerDesc() {
        return dividerDesc;
    }

    public void setDividerDesc(int dividerDesc) {
        this.dividerDesc = dividerDesc;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isShowRankHalfIcon() {
        return isShowRankHalfIcon;
    }

    public void setShowRankHalfIcon(boolean showRankHalfIcon) {
        isShowRankHalfIcon = showRankHalfIcon;
    }

    public boolean isHotItem() {
        return isHotItem;
    }

    public void setHotItem(boolean hotItem) {
        isHotItem = hotItem;
    }

    /**
     * equals calls other.canEqual(this), so a subclass that overrides this can refuse to equal a
     * plain HomeItem, and equality stays symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof HomeItem;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HomeItem)) return false;
        HomeItem other = (HomeItem) o;
        if (!other.canEqual(this)) return false;
        if (this.getItemType() != other.getItemType()) return false;
        if (this.getDividerDesc() != other.getDividerDesc()) return false;
        if (this.isShowRankHalfIcon() != other.isShowRankHalfIcon()) return false;
        if (this.isHotItem() != other.isHotItem()) return false;
        Object thisData = this.getData();
        Object otherData = other.getData();
        if (thisData == null ? otherData != null : !thisData.equals(otherData)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, in the same order. For type 1, divider -3,
        // both flags false and null data: 60, then 3537, 208780, 12318117 and finally 726768946.
        int result = 1;
        result = result * 59 + this.getItemType();
        result = result * 59 + this.getDividerDesc();
        result = result * 59 + (this.isShowRankHalfIcon() ? 79 : 97);
        result = result * 59 + (this.isHotItem() ? 79 : 97);
        Object thisData = this.getData();
        result = result * 59 + (thisData == null ? 43 : thisData.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "HomeItem(itemType=" + this.getItemType() + ", data=" + this.getData() + ", dividerDesc=" + this.getDividerDesc() + ", isShowRankHalfIcon=" + this.isShowRankHalfIcon() + ", isHotItem=" + this.isHotItem() + ")";
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, serializable, int, hot byte, rank
     * byte. Reordering either side scrambles the fields.
     */
    protected HomeItem(Parcel in) {
        itemType = in.readInt();
        data = (T)in.readSerializable();
        dividerDesc = in.readInt();
        isHotItem = in.readByte() != 0;
        isShowRankHalfIcon = in.readByte() != 0;
    }

    /**
     * The static CREATOR that Parcelable requires; it rebuilds items through the parcel
     * constructor.
     */
    public static final Creator<HomeItem> CREATOR = new Creator<HomeItem>() {
        @Override
        public HomeItem createFromParcel(Parcel in) {
            return new HomeItem(in);
        }

        @Override
        public HomeItem[] newArray(int size) {
            return new HomeItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        // A null payload round-trips as null through writeSerializable and readSerializable.
        dest.writeSerializable(data);
        dest.writeInt(dividerDesc);
        dest.writeByte((byte) (isHotItem ? 1 : 0));
        dest.writeByte((byte) (isShowRankHalfIcon ? 1 : 0));
    }

}
