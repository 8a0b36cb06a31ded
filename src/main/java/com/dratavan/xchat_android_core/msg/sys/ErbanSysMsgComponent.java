/*
 * One styled piece of a system message: text, color, size, bold, and an int router type and value.
 */
package com.dratavan.xchat_android_core.msg.sys;

import lombok.Data;

@Data
public class ErbanSysMsgComponent {

    private String content;
    private String fontColor;
    private int fontSize;
    private boolean fontBold;
    private int routerType;
    private int routerValue;
}
