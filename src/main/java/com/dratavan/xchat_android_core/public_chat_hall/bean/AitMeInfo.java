/*
 * Lombok data bean for a hall message that @-mentions one user by uid and name.
 */
package com.dratavan.xchat_android_core.public_chat_hall.bean;

import lombok.Data;

@Data
public class AitMeInfo {

    private String atUid;
    private String atName;
    private String content;
    private int routerType;
    private String messageId;
    private String roomId;
}
