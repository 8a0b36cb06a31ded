/*
 * Shows a centered, text-only hint row in the chat list. The attachment's content goes into one
 * text view, with no avatar and no read receipt.
 */
package com.dratavan.erban.ui.im.chat;

import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.im.custom.bean.ChatHintAttachment;

public class MsgViewHolderChatHint extends MsgViewHolderBase {

    private TextView tvContent;

    public MsgViewHolderChatHint(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        ChatHintAttachment attachment = (ChatHintAttachment) message.getAttachment();
        // When the attachment is null, no text is set and no default text is supplied.
        if (attachment != null) {
            tvContent.setText(attachment.getContent());
        }
    }

    @Override
    protected void inflateContentView() {
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_chat_hint;
    }

    /**
     * This override returns true, and the two overrides below return false; together they make the
     * base holder place this row in the middle, without a head image or receipt, instead of as a
     * left or right bubble.
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }
}
