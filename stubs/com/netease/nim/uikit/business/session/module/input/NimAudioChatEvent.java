// Stand-in for the NetEase IM UI kit: posted on the EventBus when the user starts a voice recording;
// the host grants the permissions and then calls success.
package com.netease.nim.uikit.business.session.module.input;

import io.reactivex.functions.Consumer;

public class NimAudioChatEvent {
    private final Consumer<Boolean> success;

    public NimAudioChatEvent(Consumer<Boolean> success) {
        this.success = success;
    }

    public Consumer<Boolean> getSuccess() {
        return success;
    }
}
