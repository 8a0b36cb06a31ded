/*
 * Holds one chat-hall message row: sender identity and level badges, text content or gift details,
 * and a formatted time. A message kind (text, gift or time) and a separate row layout (left, right
 * or tip) are kept apart, so a gift can appear on either side. Lombok generates accessors for
 * every other field.
 */
package com.dratavan.xchat_android_core.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

@Data
public class HomeHallMsgInfo implements Serializable, MultiItemEntity {


    private String fromAccount; // 发送者云信id
    private String senderAvatar;
    private String nick;
    /**
     * Typed as CharSequence, so it can hold either a plain String or styled text.
     */
    private CharSequence content;
    private String userLevelUrl;
    private String userCharmLevelUrl;
    private String nobleLevel;
    private boolean isOfficial;
    private boolean isNewUser;
    private boolean isPrettyErbanNo;
    private String targetNick;
    private String giftImage;
    private int giftCount;
    private String giftName;
    private String formatTime;
    /**
     * Defaults to 1, the value of MESSAGE_TYPE_TEXT, so a message stays text unless set otherwise.
     */
    private int messageType = 1;
    private int itemType;
    private String fixedWord;
    private String iconPic;
    public static final transient int ITEM_TYPE_LEFT = 1;
    public static final transient int ITEM_TYPE_RIGHT = 2;
    public static final transient int ITEM_TYPE_TIP = 3;

    public static final transient int MESSAGE_TYPE_TEXT = 1;
    public static final transient int MESSAGE_TYPE_GIFT =2;
    public static final transient int MESSAGE_TYPE_TIME =3;

    /**
     * Written by hand to satisfy MultiItemEntity; Lombok then skips generating its own getter for
     * this field.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
