/*
 * Shows a sign-in notice with a title and body taken from the attachment's IM notice, and opens
 * SignInActivity when its container is tapped.
 */
package com.dratavan.erban.ui.im.chat;

import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.radish.signin.SignInActivity;
import com.dratavan.xchat_android_core.im.custom.bean.OpenSignInAttachment;

/**
 * 签到通知消息
 */
public class SignInNoticeMsgViewHolder extends MsgViewHolderBase {

    private View llSignInContainer;
    private TextView tvContent;
    private TextView tvTitle;

    public SignInNoticeMsgViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_sign_in_notice;
    }

    @Override
    protected void inflateContentView() {
        llSignInContainer = findViewById(R.id.ll_sign_in_container);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvTitle = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void bindContentView() {
        // The listener is set on each bind and does not depend on the message, so every notice has
        // the same tap target.
        llSignInContainer.setOnClickListener(v -> {
            SignInActivity.start(context);
        });

        OpenSignInAttachment attachment = (OpenSignInAttachment) message.getAttachment();
        // Both stay null when the attachment or its notice is missing, which clears the two text
        // views instead of leaving text from a previously bound message.
        String title = null;
        String content = null;
        if (attachment != null && attachment.getImNotice() != null) {
            title = attachment.getImNotice().getTitle();
            content = attachment.getImNotice().getContent();
        }
        tvTitle.setText(title);
        tvContent.setText(content);
    }
}
