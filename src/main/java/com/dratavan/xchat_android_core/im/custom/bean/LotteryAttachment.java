package com.dratavan.xchat_android_core.im.custom.bean;

/**
 * The lottery notice (first type CUSTOM_MSG_HEADER_TYPE_LOTTERY): it carries no data of its own; its
 * view holder opens the lottery page.
 */
public class LotteryAttachment extends CustomAttachment {

    public LotteryAttachment(int first, int second) {
        super(first, second);
    }
}
