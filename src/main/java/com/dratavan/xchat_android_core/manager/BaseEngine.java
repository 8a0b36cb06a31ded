/*
 * Shared state and simple accessors for the concrete audio engines. The mute, room, loopback and
 * role flags are volatile, so a write on one thread is seen by reads on others. Subclasses fill in
 * the channel and mixing calls; only the getters, loopback switch and delayed play are implemented
 * here.
 */
package com.dratavan.xchat_android_core.manager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEngine implements IAudioEngine {

    public volatile boolean isMute = false;
    public volatile boolean isRemoteMute;
    public volatile boolean inRoom;
    protected volatile boolean enableLoopBack = false;
    public volatile boolean isMusicPlaying = false;

    protected volatile boolean isAudienceRole;

    /**
     * Role values passed to setRole; AudioEngineManager uses ROLE_AUDIENCE right after joining.
     */
    public static final int ROLE_BROADCASTER = 1;
    public static final int ROLE_AUDIENCE = 2;

    public List<Integer> speakQueueMembersPosition = new ArrayList<>();

    protected long channelId;//其余地方用
    public boolean needRecord;
    public long uid;

    @Override
    public boolean isAudienceRole() {
        return isAudienceRole;
    }

    @Override
    public boolean isMute() {
        return isMute;
    }

    @Override
    public boolean isRemoteMute() {
        return isRemoteMute;
    }

    @Override
    public void switchLoopBack(boolean enable) {
        enableLoopBack = enable;
    }


    @Override
    public void delayStartPlay(long delay) {
        // Hands this engine and the delay to AudioEngineUtils, which does the waiting.
        AudioEngineUtils.attachAudioEngine(this, delay);
    }
}
