package com.dratavan.xchat_android_core.user.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the followed-users strip: type 1 is the "all" entry, type 2 carries an AttentionInfo.
 */
public class AttentionItem implements MultiItemEntity {
    private final byte itemType;
    private final Object data;

    public AttentionItem(byte itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getData() {
        return data;
    }
}
