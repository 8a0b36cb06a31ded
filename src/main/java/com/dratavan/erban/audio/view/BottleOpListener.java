package com.dratavan.erban.audio.view;

import com.dratavan.xchat_android_core.audio.bean.VoiceMatchInfo;

/**
 * What the bottle container asks of its screen.
 */
public interface BottleOpListener {
    /**
     * The user must record a voice first before keeping (isLike) or throwing back a bottle.
     */
    void onRecordPrompt(boolean isLike);

    /**
     * The bottle on show was kept or thrown back; isRefresh is true when it was the last one, so a
     * new batch is needed.
     */
    void onBottleOperated(VoiceMatchInfo bean, boolean isLike, boolean isRefresh);
}
