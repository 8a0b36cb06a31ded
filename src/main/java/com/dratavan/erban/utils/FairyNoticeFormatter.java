/*
 * format builds one SpanTextBuilder per notice. When the attachment holds no fairy info it returns
 * the builder empty. Codes 104 to 106 go to summon with their tier name, and every other code gets
 * the reward wording. Nicks pass through subAndReplaceDot with 7 and take NICK_COLOR, reward names
 * and values take VALUE_COLOR, and the linking words are white.
 */
package com.dratavan.erban.utils;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.dratavan.xchat_android_core.im.custom.bean.FairyMsgAttachment;
import com.dratavan.xchat_android_core.treasurefairy.FairyMsgInfo;
import com.dratavan.xchat_android_core.utils.StringExtensionKt;

/**
 * The room banner's text of a treasure fairy notice, by its banner code: 102 and 103 announce a
 * reward, 104, 105 and 106 a summon of the first, epic and legend tier (the same wording as the
 * public screen's fairy rows).
 */
public final class FairyNoticeFormatter {
    private static final int NICK_COLOR = Color.parseColor("#FFD800");
    private static final int VALUE_COLOR = Color.parseColor("#FFBC51");

    private FairyNoticeFormatter() {
    }

    public static SpanTextBuilder format(int notifyType, FairyMsgAttachment attachment) {
        SpanTextBuilder builder = new SpanTextBuilder();
        FairyMsgInfo info = attachment.getFairyMsgInfo();
        if (info == null) {
            return builder;
        }
        switch (notifyType) {
            case 104:
                return summon(builder, info, "初级召唤");
            case 105:
                return summon(builder, info, "史诗召唤");
            case 106:
                return summon(builder, info, "传说召唤");
            // Any code other than 104 to 106 lands here, not only 102 and 103.
            default:
                builder.append("好运爆棚！", new ForegroundColorSpan(Color.WHITE))
                        .append(StringExtensionKt.subAndReplaceDot(info.getNick(), 7), new ForegroundColorSpan(NICK_COLOR))
                        .append(" 在精灵夺宝中获得 ", new ForegroundColorSpan(Color.WHITE))
                        .append(String.valueOf(info.getRewardName()), new ForegroundColorSpan(VALUE_COLOR));
                // The count shows only above one: 3 adds " x3", and 1 adds nothing.
                if (info.getRewardNum() > 1) {
                    builder.append(" x" + info.getRewardNum(), new ForegroundColorSpan(NICK_COLOR));
                }
                return builder;
        }
    }

    /**
     * For code 105, a value of 520 and reward name R, the pieces are "厉害了！", the nick, "在精灵夺宝中
     * 史诗召唤" and "520钻R". No space separates the tier from the value.
     */
    private static SpanTextBuilder summon(SpanTextBuilder builder, FairyMsgInfo info, String scroll) {
        return builder.append("厉害了！", new ForegroundColorSpan(Color.WHITE))
                .append(StringExtensionKt.subAndReplaceDot(info.getNick(), 7), new ForegroundColorSpan(NICK_COLOR))
                .append("在精灵夺宝中 " + scroll, new ForegroundColorSpan(Color.WHITE))
                .append(info.getRewardShowValue() + "钻" + info.getRewardName(), new ForegroundColorSpan(VALUE_COLOR));
    }
}
