/*
 * Carries one KTV room entry for a list adapter that picks a layout per item; getItemType returns
 * itemType, which starts as TYPE_GIRD_EMPTY.
 */
package com.dratavan.xchat_android_core.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

@Data
public class KTVRoom implements Serializable, MultiItemEntity {

    public static final transient int TYPE_GIRD = 1;
    public static final transient int TYPE_GIRD_EMPTY = 2;

    private long roomUid;
    private long roomId;
    /**
     * 头像
     */
    private String avatar;
    private String title;
    private String roomDesc;
    private String singingMusicName;
    private int onlineNum;
    private String roomPwd;
    /**
     * Stays at the empty-grid type until set, so a room uses the TYPE_GIRD layout only after that.
     */
    private int itemType = TYPE_GIRD_EMPTY;


    @Override
    public int getItemType() {
        return itemType;
    }

}
