package com.dratavan.xchat_android_core.im.custom.bean;

/**
 * The tip that offers a chatter box in a private chat (second type CUSTOM_MSG_CHATTER_BOX_INIT); it is
 * shown by its own view holder, apart from a started chatter box.
 */
public class ChatterBoxInitAttachment extends ChatterBoxAttachment {

    public ChatterBoxInitAttachment(int first, int second) {
        super(first, second);
    }
}
