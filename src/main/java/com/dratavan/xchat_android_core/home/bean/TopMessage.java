/*
 * Holds the fields of one top card and implements MultiItemEntity so a multi-type adapter can pick
 * its layout. getItemType returns the value passed to the constructor, for example TYPE_LAYOUT_1,
 * which is 0; the TIP_TYPE constants hold 1, 2 and 3.
 */
package com.dratavan.xchat_android_core.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

/**
 * 顶部大的黄色卡片的具体数据
 *
 */
@Data
public class TopMessage implements Serializable, MultiItemEntity {

    public static final transient int TYPE_LAYOUT_1 = 0;

    private String id, title, img;
    private int tipType, paramType;

    private String param;
    private long time;

    private int itemType;

    public TopMessage(int type) {
        this.itemType = type;
    }

    public static final transient int TIP_TYPE_ABOUT_ME = 1;
    public static final transient int TIP_TYPE_NEW = 2;
    public static final transient int TIP_TYPE_MONSTER = 3;


    @Override
    public int getItemType() {
        return itemType;
    }
}
