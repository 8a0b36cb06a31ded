/*
 * One reply to a comment; Lombok @Data builds equals and hashCode over every field, so replies
 * with equal values compare equal.
 */
package com.dratavan.xchat_android_core.community.bean.comment;

import lombok.Data;

@Data
public class Reply {

    private String avatar;
    private String nick;
    private boolean landLordFlag;
    private String content;
    private String toNick;
    private long publishTime;
    private long uid;
    private long replyId;
    private long parentId;
    private long replyCount;
}
