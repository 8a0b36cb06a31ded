/*
 * An eagerly created singleton holding one LinkedInfo, which the setter replaces wholesale.
 * Passing null clears it.
 */
package com.dratavan.xchat_android_core.linked;

import com.dratavan.xchat_android_core.linked.bean.LinkedInfo;

/**
 * 保存打开应用的分享链接参数，注册与补全资料时上报；没有从链接打开时为 null
 */
public class LinkedModel {

    private static final LinkedModel INSTANCE = new LinkedModel();
    private LinkedInfo linkedInfo;

    public static LinkedModel get() {
        return INSTANCE;
    }

    public LinkedInfo getLinkedInfo() {
        return linkedInfo;
    }

    public void setLinkedInfo(LinkedInfo linkedInfo) {
        this.linkedInfo = linkedInfo;
    }
}
