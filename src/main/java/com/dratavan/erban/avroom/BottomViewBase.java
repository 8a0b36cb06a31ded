package com.dratavan.erban.avroom;

/**
 * What the room's bottom bar (BottomView) reports: a tap on one of its buttons. A room page
 * overrides the taps it handles; the others do nothing.
 */
public abstract class BottomViewBase {

    /** The open/close mic button. */
    public void onMicClick() {
    }

    /** The send-message icon or the input hint. */
    public void onInputClick() {
    }

    public void onFaceClick() {
    }

    public void onGiftClick() {
    }

    /** The magic button. */
    public void onSendMagicClick() {
    }

    /** The remote (speaker) mute button. */
    public void onRemoteMuteClick() {
    }

    /** The game/more button: the room's operation panel. */
    public void onMoreClick() {
    }

    /** The mic queue buttons. */
    public void onQueuingMicClick() {
    }

    /** The room message (private chat) button. */
    public void onMsgClick() {
    }
}
