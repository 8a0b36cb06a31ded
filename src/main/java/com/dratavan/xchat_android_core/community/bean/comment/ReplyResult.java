/*
 * A page of replies; Comment.getReplyList sets replyList to an empty list when it is null.
 */
package com.dratavan.xchat_android_core.community.bean.comment;

import java.util.List;
import lombok.Data;

@Data
public class ReplyResult {

    private int leftCount;
    private List<Reply> replyList;
    private long nextTimestamp;
}
