/*
 * Holds five settings in one Serializable object: a position, save and delete flags, a CustomItem
 * and a layout height. Every setter returns this so calls can be chained, e.g. new
 * PagerOption().setPosition(2).setDelete(true).setSave(false).
 */
package com.dratavan.erban.community.photo;

import com.zhihu.matisse.internal.entity.CustomItem;

import java.io.Serializable;

public class PagerOption implements Serializable {
    private int position;

    private boolean save;

    /**
     * Serializing this object with a non-null customItem only succeeds if that item's runtime
     * class is itself Serializable; otherwise Java serialization throws NotSerializableException.
     */
    private CustomItem customItem;

    private boolean delete;

    private int layoutHeight;


    public CustomItem getCustomItem() {
        return customItem;
    }

    public PagerOption setCustomItem(CustomItem customItem) {
        this.customItem = customItem;
        return this;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public PagerOption setLayoutHeight(int layoutHeight) {
        this.layoutHeight = layoutHeight;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public PagerOption setPosition(int position) {
        this.position = position;
        return this;
    }

    public boolean isSave() {
        return save;
    }

    public PagerOption setSave(boolean save) {
        this.save = save;
        return this;
    }

    public boolean isDelete() {
        return delete;
    }

    public PagerOption setDelete(boolean delete) {
        this.delete = delete;
        return this;
    }

}
