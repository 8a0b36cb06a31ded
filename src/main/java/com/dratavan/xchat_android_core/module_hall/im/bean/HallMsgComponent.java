/*
 * One styled text piece of a hall message, with an int router type and value.
 */
package com.dratavan.xchat_android_core.module_hall.im.bean;

import lombok.Data;

@Data
public class HallMsgComponent {

    private String content;
    private String fontColor;
    private int fontSize;
    private int routerType;
    private int routerValue;
    private boolean fontBold;
}
