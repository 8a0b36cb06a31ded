/*
 * Renders a system voice-review message in the chat list and turns its button into a navigation
 * link. The base holder inflates the layout named by getContentResId, then calls
 * inflateContentView to find the two text views, then bindContentView for each message. Binding
 * reads the voice info from the attachment and picks the content and button texts by its status.
 * It then wires the button to close the current activity and jump to the route carried in that
 * info.
 */
package com.dratavan.erban.ui.im.chat;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatJumpHelper;
import com.dratavan.xchat_android_core.audio.bean.SysMsgVoiceInfo;
import com.dratavan.xchat_android_core.im.custom.bean.SysMsgVoiceAttachment;
import com.dratavan.xchat_android_core.utils.ActivityUtil;

public class SysMsgVoiceViewHolder extends MsgViewHolderBase {

    private TextView tvContent;
    private TextView button;

    public SysMsgVoiceViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_voice_sys_msg;
    }

    @Override
    protected void inflateContentView() {
        tvContent = (TextView) findViewById(R.id.tv_msg_view_holder_voice_content);
        button = (TextView) findViewById(R.id.tv_msg_view_holder_voice_button);
    }

    @Override
    protected void bindContentView() {
        MsgAttachment msgAttachment = message.getAttachment();
        // Binding only happens for SysMsgVoiceAttachment; any other attachment leaves the views as
        // they were last set.
        if (msgAttachment instanceof SysMsgVoiceAttachment) {
            SysMsgVoiceAttachment attachment = (SysMsgVoiceAttachment) msgAttachment;
            SysMsgVoiceInfo voiceInfo = attachment.getVoiceInfo();

            // Only status 1 and 4 set text; any other status clears the texts, since holders are
            // recycled.
            int status = voiceInfo.status;
            if (status == 1) {
                tvContent.setText(context.getString(R.string.voice_msg_view_holder_voice_content_pass_verification));
                button.setText("声音匹配");
            } else if (status == 4) {
                // An empty or null reason becomes an empty string, and a zero-length span is then
                // applied. Otherwise the reason is wrapped in curly quotes: a reason of "noise"
                // becomes a 7-character string, coloured over the range 0 to 7.
                String reason = TextUtils.isEmpty(voiceInfo.reason) ? "" : "“" + voiceInfo.reason + "”";
                SpannableStringBuilder spanTime = new SpannableStringBuilder(reason);
                spanTime.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB606")), 0, reason.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder showReason = new SpannableStringBuilder();
                showReason.append("你录制的声音没有通过审核，理由为： ").append(spanTime).append(" 快重新录制一条吧~");
                tvContent.setText(showReason);
                button.setText("我的声音");
            } else {
                tvContent.setText("");
                button.setText("");
            }
            // The listener is set again on every bind, so after recycling it uses this message's
            // routerType and routerValue rather than an earlier one's.
            button.setOnClickListener(v -> {
                // Finishing is only requested here, so the jump below still runs with the same
                // context. It runs even when the context is not valid.
                if (ActivityUtil.isValidContext(context)) {
                    ((Activity) context).finish();
                }
                ChatJumpHelper.jump(context, voiceInfo.routerType, voiceInfo.routerValue);
            });
        }
    }

}
