/*
 * A plain holder whose accessors are generated by Lombok's @Data, for fastjson to bind through.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import lombok.Data;

@Data
public class GiftCompoundMsgBean {

    private long uid;
    private String nick;
    private String msg;
    private String giftName;
}
