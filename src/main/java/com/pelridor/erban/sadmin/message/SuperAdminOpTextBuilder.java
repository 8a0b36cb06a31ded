/*
 * Turns a super-admin operation attachment into a colored rich-text line for the room message
 * list. The line is a fixed violation prefix, then the target nickname in the highlight color for
 * user-targeted operations, then an operation-specific tail. The operation is chosen by the
 * attachment's second-level code, and mic-related tails get their seat label from
 * describeMicNumber. Null is returned when the attachment is of another type, carries no info or
 * has an unhandled code, so callers must fall back to other rendering.
 */
package com.pelridor.erban.sadmin.message;

import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dratavan.erban.avroom.widget.MessageView;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.super_admin.attachment.SuperAdminOpAttachment;
import com.dratavan.xchat_android_core.super_admin.bean.SaOpInfo;

/**
 * 超管操作消息的文本生成器.
 * <p>
 * {@link SuperAdminOpAttachment} OP 号渲染规则:
 * <ul>
 *   <li>OP 501: 超管解除进房限制警告</li>
 *   <li>OP 502: 超管解除上锁警告</li>
 *   <li>OP 503/504: 超管锁麦/闭麦（带麦位号）</li>
 *   <li>OP 505: 超管请下麦（带用户昵称）</li>
 *   <li>OP 506: 超管关进小黑屋（带用户昵称）</li>
 *   <li>OP 507/508: 超管请出房间（带用户昵称）</li>
 * </ul>
 */
public class SuperAdminOpTextBuilder {

    /**
     * 把超管操作消息渲染成 " 系统检测涉嫌违规，<tail>" 句式。
     *
     * @param attachment CustomAttachment
     * @param view       使用 MessageView.SpanBuilder 需要 TextView 上下文
     * @param textColor  文字颜色
     * @param nickColor  昵称高亮色
     * @return 构造好的 CharSequence，非超管消息返回 null
     */
    public static CharSequence buildSuperAdminOpText(CustomAttachment attachment,
                                                     TextView view,
                                                     int textColor,
                                                     int nickColor) {
        if (!(attachment instanceof SuperAdminOpAttachment)) {
            return null;
        }
        SuperAdminOpAttachment sa = (SuperAdminOpAttachment) attachment;
        SaOpInfo info = sa.getInfo();
        if (info == null) {
            return null;
        }

        // The prefix is appended before the code is checked; on an unhandled code the early return
        // simply drops the builder.
        MessageView.SpanBuilder spanBuilder = new MessageView.SpanBuilder(view);
        spanBuilder.appendSpan(" 系统检测涉嫌违规，", new ForegroundColorSpan(textColor));

        String tailRaw;
        boolean tailIsUserName = false;
        switch (sa.getSecond()) {
            case 501:
                tailRaw = "予以解除进房限制警告";
                break;
            case 502:
                tailRaw = "予以解除房间上锁警告";
                break;
            case 503:
                // Example: micNumber 0 gives "1号麦位被锁麦", and micNumber -1 gives "房主位被锁麦".
                tailRaw = describeMicNumber(info.getMicNumber()) + "被锁麦";
                break;
            case 504:
                tailRaw = describeMicNumber(info.getMicNumber()) + "被闭麦";
                break;
            case 505:
                tailRaw = "被请下麦";
                tailIsUserName = true;
                break;
            case 506:
                tailRaw = "被关进小黑屋";
                tailIsUserName = true;
                break;
            case 507:
            case 508:
                tailRaw = "被请出房间";
                tailIsUserName = true;
                break;
            default:
                return null;
        }

        // The nickname goes ahead of the tail, so op 505 for nick "A" reads prefix + "A" + "被请下麦".
        // With an empty nickname, only the tail follows the prefix.
        if (tailIsUserName && !TextUtils.isEmpty(info.getTargetNick())) {
            spanBuilder.appendSpan(info.getTargetNick(), new ForegroundColorSpan(nickColor));
        }
        if (!TextUtils.isEmpty(tailRaw)) {
            spanBuilder.appendSpan(tailRaw, new ForegroundColorSpan(textColor));
        }
        return spanBuilder.build();
    }

    /** micNumber 从 0 开始；-1 表示房主位 */
    private static String describeMicNumber(int micNumber) {
        if (micNumber == -1) {
            return "房主位";
        }
        // Seats are shown one-based, so index 2 becomes "3号麦位".
        return (micNumber + 1) + "号麦位";
    }
}
