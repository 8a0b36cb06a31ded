package com.dratavan.xchat_android_core.mentoring_relationship.attachment;

import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;

/**
 * A mentoring tip line in a private chat (the mission-fail tips, 3412): its text is the message's own content.
 */
public class MentoringTipsAttachment extends CustomAttachment {

    public MentoringTipsAttachment(int first, int second) {
        super(first, second);
    }
}
