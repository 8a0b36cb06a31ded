/*
 * One page of comments; nextTimestamp is a long, yet getCommentList takes its cursor as a String.
 */
package com.dratavan.xchat_android_core.community.bean;

import java.util.List;
import lombok.Data;

@Data
public class CommentResult {

    private List<Comment> commentList;
    private long nextTimestamp;
}
