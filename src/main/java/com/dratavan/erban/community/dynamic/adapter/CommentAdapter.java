/*
 * Renders each comment in a post's comment list and nests a reply list inside each comment row.
 * For every comment, convert fills in the avatar, the nick with an optional publisher badge, the
 * content and the time. It then builds a fresh CommentReplyAdapter for that comment's replies.
 * When more replies remain, it adds a footer that shows the remaining count. Taps on replies and
 * on the footer go to the CommentActionListener set through setListener, with the comment's row
 * position less one as the parent position. The lookup and removal helpers check the index range
 * before they touch the data list.
 */
package com.dratavan.erban.community.dynamic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.erban.utils.DateFormatter;
import com.dratavan.erban.utils.NickFormatter;
import com.dratavan.xchat_android_core.community.bean.Comment;
import com.dratavan.xchat_android_core.community.bean.comment.Reply;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

/**
 * @Description :动态评论展示adapter
 */
public class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    /**
     * Receives reply clicks, reply long-presses and load-more taps. Reply clicks and long-presses
     * skip the call while it is null.
     */
    private CommentActionListener listener;

    public CommentAdapter() {
        super(R.layout.item_dy_comment);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final Comment item) {
        GlideImageHelper.loadImage((ImageView) holder.getView(R.id.iv_avatar), item.getAvatar());
        // 设置昵称
        TextView tvNick = holder.getView(R.id.tv_nick);
        tvNick.setText(NickFormatter.format(item.getNick()));
        // Puts the publisher badge at the end of the nick when the landlord flag is set. Passing 0
        // in the other case clears a badge left over from a recycled row.
        tvNick.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.isLandLordFlag() ? R.drawable.icon_dy_dynamic_publisher : 0, 0);
        holder.setText(R.id.tv_content, item.getContent());

        holder.getView(R.id.iv_avatar).setOnClickListener(view -> onAvatarClick(item, view));

        // 设置评论时间
        String time = DateFormatter.format(item.getPublishTime());
        holder.setText(R.id.tv_time, time);

        // Long-press and click on the content go to the adapter's item-child listeners rather than
        // to a listener set on the view here.
        holder.addOnLongClickListener(R.id.tv_content);
        holder.addOnClickListener(R.id.tv_content);

        RecyclerView rvReply = holder.getView(R.id.rv_reply);
        View replyLine = holder.getView(R.id.line_reply_bottom);
        //设置无回复时不显示分割线
        if (item.isEmptyReply()) {
            replyLine.setVisibility(View.GONE);
        } else {
            replyLine.setVisibility(View.VISIBLE);
        }
        // Each bind creates a new reply adapter and layout manager for this row. The flag is true
        // only when the reply info reports leftCount above 0, which is the same case in which the
        // footer below is added.
        CommentReplyAdapter replyAdapter = new CommentReplyAdapter(item.getReplyInfo().getLeftCount() > 0);
        rvReply.setLayoutManager(new LinearLayoutManager(mContext));
        rvReply.setAdapter(replyAdapter);
        replyAdapter.setNewData(item.getReplyList());
        replyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // Sends the row's adapter position minus one, plus the reply's index in its
                    // own list. For example, a tap on the second reply of the row at adapter
                    // position 3 reports parentPos 2 and position 1.
                    listener.onReplyClick(view, holder.getAdapterPosition() - 1, position);
                }
            }
        });
        replyAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.onReplyLongClick(view, holder.getAdapterPosition() - 1, position);
                }
                // Returning true tells the reply adapter that the long-press was handled.
                return true;
            }
        });

        //展开其他N条回复
        final View replyView = LayoutInflater.from(mContext).inflate(R.layout.item_reply_footer_view, null);
        // For a leftCount of 5, the string resource is formatted with "5", and the footer is added
        // below the replies.
        if (item.getReplyInfo().getLeftCount() > 0) {
            ((TextView)replyView).setText(String.format(mContext.getResources().getString(R.string.dy_open_other_number),
                    String.valueOf(item.getReplyInfo().getLeftCount())));
            replyAdapter.addFooterView(replyView);
        } else {
            // Drops any footer when no replies remain.
            replyAdapter.removeAllFooterView();
        }
        replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the comment id, the next timestamp from the reply info, and the layout
                // position minus one. The reply callbacks above use the adapter position minus one
                // instead.
                listener.onLoadMoreReplies(
                        item.getCommentId(),
                        item.getReplyInfo().getNextTimestamp(),
                        holder.getLayoutPosition() - 1);
            }
        });
    }

    private void onAvatarClick(Comment item, View view) {
        AppNavigator.openUserInfo(mContext, item.getUid());
    }

    // 获取评论对象
    public Comment getComment(int commentIndex) {
        // Returns null when the data is empty or the index is outside 0 to size minus 1, so
        // callers must handle null.
        List<Comment> comments = getData();
        if (CollectionUtils.isEmpty(comments)) {
            return null;
        }

        Comment comment = null;

        if (commentIndex >= 0 && commentIndex < comments.size()) {
            comment = comments.get(commentIndex);
        }

        return comment;
    }

    // 获取评论id
    public long getCommentId(int position) {
        // Returns 0 when the data is empty, when the position is out of range, or when the entry
        // at that position is null.
        List<Comment> comments = getData();
        if (CollectionUtils.isEmpty(comments)) {
            return 0;
        }

        if (position >= 0 && position < comments.size()) {
            Comment comment = comments.get(position);
            if (comment != null) {
                return comment.getCommentId();
            }
        }

        return 0;
    }

    // 删除该评论
    public void removeComment(int commentIndex) {
        // Out-of-range indexes are ignored. A valid index is removed from the adapter's own data
        // list, and every row is then redrawn.
        List<Comment> comments = getData();
        if (commentIndex >= 0 && commentIndex < comments.size()) {
            comments.remove(commentIndex);
            notifyDataSetChanged();
        }
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * parentPos carries the offset position described in convert, and position is the index of the
     * reply inside that comment's reply list.
     */
    public interface CommentActionListener {
        void onReplyClick(View view, int parentPos, int position);

        void onLoadMoreReplies(long id, long nextTime, int parentPos);

        void onReplyLongClick(View view, int parentPos, int position);
    }
}
