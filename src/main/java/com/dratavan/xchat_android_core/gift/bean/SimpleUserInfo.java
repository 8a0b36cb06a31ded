package com.dratavan.xchat_android_core.gift.bean;

import lombok.Data;

@Data
public class SimpleUserInfo implements java.io.Serializable {
    private long uid;
    private String nick;
    private String avatar;
}
