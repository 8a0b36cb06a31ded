package com.dratavan.xchat_android_core.user.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the gift achievement wall: a title (data is the title String) or a gift (data is a
 * GiftAchievementInfoSub), with the background and mask pictures of its achievement group.
 */
public class GiftAchievementItem implements MultiItemEntity {
    private final int itemType;
    private final Object data;
    private String mBgUrl;
    private String mGrayBgUrl;
    private String mMaskUrl;

    public GiftAchievementItem(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    public GiftAchievementItem(int itemType, Object data, String bgUrl, String grayBgUrl, String maskUrl) {
        this(itemType, data);
        this.mBgUrl = bgUrl;
        this.mGrayBgUrl = grayBgUrl;
        this.mMaskUrl = maskUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getData() {
        return data;
    }

    public String getmBgUrl() {
        return mBgUrl;
    }

    public String getmGrayBgUrl() {
        return mGrayBgUrl;
    }

    public String getmMaskUrl() {
        return mMaskUrl;
    }
}
