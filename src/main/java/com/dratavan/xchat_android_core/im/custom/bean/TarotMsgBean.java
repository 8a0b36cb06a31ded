/*
 * Lombok's @Data generates accessors, equals, hashCode and toString for these fields.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import lombok.Data;

@Data
public class TarotMsgBean {

    private String nick;
    private long drawGoldNum;
    private String drawMsgText;
    private long uid;
}
