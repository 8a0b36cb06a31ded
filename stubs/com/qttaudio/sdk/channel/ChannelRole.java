// Stand-in for the QTT audio channel SDK (a device/network voice engine that cannot run here):
// the roles a user has in a channel.
package com.qttaudio.sdk.channel;

public enum ChannelRole {
    TALKER(0),
    AUDIENCE(1);

    private final int value;

    ChannelRole(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
