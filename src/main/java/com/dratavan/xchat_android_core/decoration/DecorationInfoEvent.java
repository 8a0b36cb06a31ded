package com.dratavan.xchat_android_core.decoration;

/**
 * Sticky event that hands the decoration picked to be sent to the gift-target screen.
 */
public class DecorationInfoEvent {
    private final DecorationInfo decorationInfo;

    public DecorationInfoEvent(DecorationInfo decorationInfo) {
        this.decorationInfo = decorationInfo;
    }

    public DecorationInfo getDecorationInfo() {
        return decorationInfo;
    }
}
