/*
 * getLastConent and getNextContent split content at the first {nick} placeholder, so a view can
 * put the welcomed nick between the two parts.
 */
package com.dratavan.xchat_android_core.room.bean;

import android.text.TextUtils;

import java.io.Serializable;

import lombok.Data;

/**
 * 欢迎新人进房的公屏消息：content 中 {nick} 前后两段分别为 lastConent 与 nextContent，
 * 中间显示被欢迎者；fans 表示被欢迎者已关注发出欢迎的人（关注TA 关注的就是他），
 * showAttentedBtn 显示已关注按钮
 */
@Data
public class WelcomeInfo implements Serializable {
    private static final String NICK_HOLDER = "{nick}";

    private String content;
    private long targetUid;
    private String targetNick;
    private boolean fans;
    private boolean showAttentedBtn;
    /**
     * transient keeps connecting out of Java serialization, so it reads back as false.
     */
    private transient boolean connecting;

    public String getLastConent() {
        if (TextUtils.isEmpty(content)) return "";
        // Example: for "Hi {nick}, welcome" the index is 3, so this returns "Hi "; with no
        // placeholder it returns the whole text.
        int index = content.indexOf(NICK_HOLDER);
        return index < 0 ? content : content.substring(0, index);
    }

    public String getNextContent() {
        if (TextUtils.isEmpty(content)) return "";
        int index = content.indexOf(NICK_HOLDER);
        // Adding the placeholder's length of 6 skips past it, so the same example returns ",
        // welcome"; with no placeholder this returns "".
        return index < 0 ? "" : content.substring(index + NICK_HOLDER.length());
    }
}
