/*
 * Turns a post's text into a styled CharSequence through a MessageView.SpanBuilder bound to the
 * given TextView.
 */
package com.dratavan.erban.dynamic;

import android.text.TextUtils;
import android.widget.TextView;

import com.dratavan.erban.avroom.widget.MessageView;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;

public class DynamicTextHelper {

    public static CharSequence buildText(WorldDynamicBean worldDynamicBean, TextView textView, int width, int height) {
        MessageView.SpanBuilder sb = new MessageView.SpanBuilder(textView);
        // 内容
        if (!TextUtils.isEmpty(worldDynamicBean.getContent())) {
            sb.appendText(worldDynamicBean.getContent());
        } else {
            // A single space stands in for empty or null content, so the builder always gets some
            // text.
            sb.appendText(" ");
        }
        return sb.build();
    }
}
