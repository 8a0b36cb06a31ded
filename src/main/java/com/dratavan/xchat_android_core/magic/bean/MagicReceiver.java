/*
 * One receiving user in a batch magic's targetUsers.
 */
package com.dratavan.xchat_android_core.magic.bean;

import lombok.Data;

@Data
public class MagicReceiver implements java.io.Serializable {
    private long uid;
    private String nick;
    private String avatar;
}
