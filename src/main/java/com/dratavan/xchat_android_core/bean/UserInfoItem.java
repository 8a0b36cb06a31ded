/*
 * Generic list item for a multi-type adapter. getItemType, from MultiItemEntity, returns the
 * stored type, which selects the row layout, alongside optional data and an int tag.
 */
package com.dratavan.xchat_android_core.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 个人页列表的一项：itemType 决定样式，data 为这一项的数据（可为空）
 */
public class UserInfoItem<T> implements MultiItemEntity {

    private int itemType;
    private T data;
    /**
     * Neither constructor sets tag, so it stays 0 until setTag is called.
     */
    private int tag;

    public UserInfoItem(int itemType) {
        this.itemType = itemType;
    }

    public UserInfoItem(int itemType, T data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
