/*
 * Carries a world's editable fields as an immutable value. Because it is Serializable, it can
 * travel in an Intent extra or Bundle to the edit page, so every field must stay a serializable
 * type.
 */
package com.dratavan.erban.miniworld.viewmodel;

import java.io.Serializable;

/**
 * A world's fields that its originator may edit, handed to the edit page.
 */
public class MiniWorldEditableInfoVM implements Serializable {

    private final String worldId;
    /**
     * The owner uid is held as a String here, unlike the long uids used elsewhere in this code, so
     * compare it as text.
     */
    private final String ownerUid;
    private final String typeName;
    private final String typeId;
    private final String name;
    private final String description;
    private final String notice;
    private final String icon;
    private final boolean agreeFlag;

    /**
     * The constructor takes nine positional arguments, eight of them strings, so swapping two (for
     * example typeName and typeId) still compiles and goes unnoticed.
     */
    public MiniWorldEditableInfoVM(String worldId, String ownerUid, String typeName, String typeId, String name,
                                   String description, String notice, String icon, boolean agreeFlag) {
        this.worldId = worldId;
        this.ownerUid = ownerUid;
        this.typeName = typeName;
        this.typeId = typeId;
        this.name = name;
        this.description = description;
        this.notice = notice;
        this.icon = icon;
        this.agreeFlag = agreeFlag;
    }

    public String getWorldId() {
        return worldId;
    }

    public String getOwnerUid() {
        return ownerUid;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getNotice() {
        return notice;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isAgreeFlag() {
        return agreeFlag;
    }
}
