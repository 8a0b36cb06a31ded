/*
 * Lombok data bean for a hall message that @-mentions several users, with their uids and names as
 * string lists.
 */
package com.dratavan.xchat_android_core.public_chat_hall.bean;

import java.util.List;
import lombok.Data;

@Data
public class AitFriendsInfo {

    private String roomId;
    private List<String> atUids;
    private List<String> atNames;
    private String content;
    private String messageId;
}
