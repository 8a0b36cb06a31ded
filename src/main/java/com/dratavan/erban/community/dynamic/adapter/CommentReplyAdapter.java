/*
 * Renders the replies under one comment. Each row shows the avatar, the nick with an optional
 * publisher badge, and the text "@target content" with the two parts coloured differently. It also
 * sets the time and a divider line. The constructor flag controls the divider: when it is true,
 * every row shows its line. When it is false, the last reply's line is hidden.
 */
package com.dratavan.erban.community.dynamic.adapter;

import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.erban.utils.DateFormatter;
import com.dratavan.erban.utils.NickFormatter;
import com.dratavan.erban.utils.SpanTextBuilder;
import com.dratavan.xchat_android_core.community.bean.comment.Reply;

/**
 * @Description :评论回复adapter
 */
public class CommentReplyAdapter extends BaseQuickAdapter<Reply, BaseViewHolder> {

    /**
     * Set once at construction from the parent comment. CommentAdapter passes true when leftCount
     * is above 0.
     */
    private boolean showAllReplies;

    public CommentReplyAdapter(boolean showAllReplies) {
        super(R.layout.item_dy_reply);
        this.showAllReplies = showAllReplies;
    }

    @Override
    protected void convert(BaseViewHolder holder, Reply item) {
        GlideImageHelper.loadImageAnimated((ImageView) holder.getView(R.id.iv_avatar), item.getAvatar(), true);
        TextView tvNick = holder.getView(R.id.tv_nick);
        tvNick.setText(NickFormatter.format(item.getNick()));
        tvNick.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.isLandLordFlag() ? R.drawable.icon_dy_dynamic_publisher : 0, 0);
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
        // The target nick and the content go in as two spans with their own colours. The space in
        // front of the content keeps it apart from the nick.
        spanTextBuilder.append("@" + item.getToNick(), new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_7154EE)))
                .append(" " + item.getContent(), new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_333333)));
        holder.setText(R.id.tv_content, spanTextBuilder.build());

        holder.getView(R.id.iv_avatar).setOnClickListener(view -> onAvatarClick(item, view));

        // 设置评论时间
        String time = DateFormatter.format(item.getPublishTime());
        holder.setText(R.id.tv_time, time);

        // Clicks on the whole row and on the content, and long-presses on the content, are
        // reported through this adapter's item-child listeners. CommentAdapter hooks those
        // listeners up.
        holder.addOnClickListener(R.id.item_reply_constraintlayout).addOnClickListener(R.id.tv_content);
        holder.addOnLongClickListener(R.id.tv_content);
        View viewLine = holder.getView(R.id.view_line_reply);
        if (showAllReplies) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            // With 3 replies and the flag false, adapter positions 0 and 1 keep the line and
            // position 2 hides it.
            if (holder.getAdapterPosition() == getData().size() -1) {
                viewLine.setVisibility(View.GONE);
            } else  {
                viewLine.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onAvatarClick(Reply item, View view) {
        AppNavigator.openUserInfo(mContext, item.getUid());
    }
}
