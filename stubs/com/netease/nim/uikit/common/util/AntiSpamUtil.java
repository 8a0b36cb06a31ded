// Stand-in for the NetEase IM UI kit: the local anti-spam check of an outgoing message's text
// against the anti-spam words the IM handed out (none here).
package com.netease.nim.uikit.common.util;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collections;
import java.util.Set;

public final class AntiSpamUtil {
    private static final Set<String> WORDS = Collections.emptySet();

    /** Whether the message's text holds one of the words. */
    public static boolean checkLocalAntiSpam(IMMessage message) {
        String content = message.getContent();
        if (content == null) {
            return false;
        }
        for (String word : WORDS) {
            if (content.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
