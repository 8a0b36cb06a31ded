/*
 * Shows the message's text content as a single tip line in the middle of the chat, with no bubble
 * and no read receipt.
 */
package com.dratavan.tutu.mentoring_relationship.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dratavan.erban.R;

public class MentoringTipsViewHolder extends MsgViewHolderBase {

    private TextView tips;

    public MentoringTipsViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        // The text comes straight from the message content, not from an attachment, so any string
        // is shown as it is.
        tips.setText(message.getContent());
    }

    @Override
    protected void inflateContentView() {
        // bindContentView reads this label, so inflateContentView must run before it.
        tips = (TextView) findViewById(R.id.message_tips_label);
    }

    @Override
    protected int getContentResId() {
        return R.layout.view_holder_mentoring_tips;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }
}
