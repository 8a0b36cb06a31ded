/*
 * Wraps any Serializable payload with a view type so that one adapter list can mix room lists,
 * banners and top-three blocks. getItemType returns whatever value the constructor was given.
 */
package com.dratavan.xchat_android_core.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

/**
 * @describe 首页房间的排版
 */
@Data
public class HomeRoomItem<T extends Serializable> implements MultiItemEntity, Serializable {

    public static final transient int TYPE_HOME_ROOM = 1;//房间列表

    public static final transient int TYPE_BANNER = 2;//banner

    public static final transient int TYPE_TOP_THREE = 3;//top

    public static final transient int TYPE_TOP_EMPTY = 4;//占位top

    private boolean isBannerInTop = false;

    /**
     * 条目类型
     */
    private int itemType;

    /**
     * 实体
     */
    private T data;

    /**
     * The type is fixed at construction; callers pass one of the TYPE_ constants together with a
     * payload that matches it.
     */
    public HomeRoomItem(int itemType, T data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
