/*
 * A comment bean whose reply helpers all go through getReplyList, which creates replyInfo and its
 * list on first use. Because of that, the helpers never see null, and replies added here land in
 * replyInfo itself.
 */
package com.dratavan.xchat_android_core.community.bean;

import com.dratavan.xchat_android_core.community.bean.comment.Reply;
import com.dratavan.xchat_android_core.community.bean.comment.ReplyResult;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A comment on a dynamic, with the first page of its replies in replyInfo.
 */
@Data
public class Comment {

    private long commentId;
    private long uid;
    private String avatar;
    private String nick;
    private boolean landLordFlag;
    private String content;
    private long publishTime;
    private ReplyResult replyInfo;

    public List<Reply> getReplyList() {
        // Calling any reply helper fills in replyInfo, so getReplyInfo is non-null afterwards.
        if (replyInfo == null) {
            replyInfo = new ReplyResult();
        }
        if (replyInfo.getReplyList() == null) {
            replyInfo.setReplyList(new ArrayList<>());
        }
        return replyInfo.getReplyList();
    }

    public boolean isEmptyReply() {
        return getReplyList().isEmpty();
    }

    public Reply getItemReply(int position) {
        List<Reply> replies = getReplyList();
        // Out-of-range positions return null instead of throwing; with three replies, positions 3
        // and -1 both give null.
        return position >= 0 && position < replies.size() ? replies.get(position) : null;
    }

    public void addReply(Reply reply) {
        getReplyList().add(reply);
    }
}
