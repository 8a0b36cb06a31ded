/*
 * Wraps an untyped payload with an item type for a multi-type list adapter; getData returns
 * Object, so callers must cast it according to getItemType.
 */
package com.dratavan.xchat_android_core.room.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RoomRankMultiItem implements MultiItemEntity {
    /**
     * 二方池Item
     */
    public static final int TYPE_LINEAR = 2;

    /**
     * 什么都没有的Item
     */
    public static final int TYPE_EMPTY = 3;


    /**
     * Defaults to 0, which matches neither constant here.
     */
    private int itemType;
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
