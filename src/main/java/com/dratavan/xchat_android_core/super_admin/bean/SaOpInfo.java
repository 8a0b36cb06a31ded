/*
 * Describes one super-admin operation: who performed it, who was targeted (by uid and nickname)
 * and which mic position was involved. It is Serializable and has a getter and setter for every
 * field, so it can be passed between components and converted by the Gson round trip in
 * SuperAdminOpAttachment.
 */
package com.dratavan.xchat_android_core.super_admin.bean;

import java.io.Serializable;

public class SaOpInfo implements Serializable {
    private String handleNick;
    private String handleUid;
    /**
     * An int that defaults to 0 when the source data has no mic number.
     */
    private int micNumber;
    private String targetNick;
    private String targetUid;

    public String getHandleNick() {
        return handleNick;
    }

    public String getHandleUid() {
        return handleUid;
    }

    public int getMicNumber() {
        return micNumber;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public void setHandleNick(String handleNick) {
        this.handleNick = handleNick;
    }

    public void setHandleUid(String handleUid) {
        this.handleUid = handleUid;
    }

    public void setMicNumber(int micNumber) {
        this.micNumber = micNumber;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }
}
