/*
 * Lombok names the accessors after the fields as they are spelled, such as getGroupPostion and
 * getDeteleId.
 */
package com.dratavan.xchat_android_core.community.bean.comment;

import lombok.Data;

@Data
public class PopupParams {

    private int type;
    private int groupPostion;
    private int childPosition;
    private long commentOwnerUid;
    private String copyContent;
    private long deteleId;
}
