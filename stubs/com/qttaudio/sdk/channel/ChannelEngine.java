// Stand-in for the QTT audio channel SDK (a device/network voice engine that cannot run here).
// It keeps the state of the local user in one channel (joined, role, mute, volumes, the sound
// mixed in) and makes the observer's callbacks on the main thread as the engine does for those
// calls: join and leave, role and mute changes, sound state, talking. No audio is captured or
// played and no other user is ever heard.
package com.qttaudio.sdk.channel;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * Holds the local user's channel state and turns each call into observer callbacks posted to the
 * main looper, which are dropped once release clears the observer. join picks a random nonzero uid
 * when none was set, and reportTalking sends a single zero-volume entry per state change rather
 * than a repeating report. Sound playback is only a clock: the time since the sound started, plus
 * the time played before a pause, gives the position, and a timer set at the file's metadata
 * duration counts down the cycles.
 */
public class ChannelEngine {
    /** Sound states reported to onSoundStateChanged. */
    private static final int SOUND_PLAYING = 0;
    private static final int SOUND_PAUSED = 1;
    private static final int SOUND_STOPPED = 2;
    private static final int SOUND_FINISHED = 4;

    private final Handler callbacks = new Handler(Looper.getMainLooper());
    private ChannelObserver observer;

    private long uid;
    private String channel;
    private ChannelRole role = ChannelRole.AUDIENCE;
    private boolean localMuted;
    private final Set<Long> mutedRemotes = new HashSet<>();
    private int volumeInterval;
    private int soundPlayoutVolume = 100;
    private int soundPublishVolume = 100;

    private String sound;
    private int soundDuration;
    private int soundCyclesLeft;
    private boolean soundPlaying;
    private long soundPlayedBefore;
    private long soundStartedAt;
    private final Runnable soundEnd = this::onSoundCycleEnd;

    ChannelEngine() {
    }

    void release() {
        callbacks.removeCallbacksAndMessages(null);
        sound = null;
        channel = null;
        observer = null;
    }

    private void post(Runnable r) {
        callbacks.post(() -> {
            if (observer != null) r.run();
        });
    }

    public void setObserver(ChannelObserver observer) {
        this.observer = observer;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void join(String channelName, String token) {
        if (TextUtils.isEmpty(channelName)) {
            post(() -> observer.onJoinFail(-2, "invalid channel"));
            return;
        }
        if (channel != null) {
            post(() -> observer.onJoinFail(-5, "already in channel " + channel));
            return;
        }
        if (uid == 0) uid = 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        channel = channelName;
        final long me = uid;
        final ChannelRole r = role;
        post(() -> observer.onJoinSuccess(channelName, me, r, false, false));
        reportTalking();
    }

    public void leave() {
        if (channel == null) return;
        stopSound();
        channel = null;
        post(() -> observer.onLeave());
    }

    public void changeRole(ChannelRole newRole) {
        if (newRole == null || newRole == role) return;
        role = newRole;
        if (channel != null) {
            post(() -> observer.onRoleStatusChanged(0, newRole));
            reportTalking();
        }
    }

    /**
     * uid 0 is the local user's microphone; any other uid is a remote user heard or not.
     */
    public void mute(long uid, boolean mute) {
        if (uid == 0 || uid == this.uid) {
            if (localMuted == mute) return;
            localMuted = mute;
            if (channel != null) {
                post(() -> observer.onMuteStatusChanged(0, mute));
                reportTalking();
            }
        } else if (mute) {
            mutedRemotes.add(uid);
        } else {
            mutedRemotes.remove(uid);
        }
    }

    public void muteAllRemote(boolean mute) {
    }

    public void setDefaultMuteAllRemote(boolean mute) {
    }

    public void setVolumeDectection(int interval) {
        volumeInterval = interval;
    }

    /**
     * With detection on, the local talker is reported (uid 0); nothing is captured here, so its
     * volume is 0. An audience member or a muted talker is not talking: nothing is reported.
     */
    private void reportTalking() {
        if (volumeInterval <= 0 || channel == null || role != ChannelRole.TALKER || localMuted) return;
        callbacks.postDelayed(() -> {
            if (observer == null || channel == null) return;
            VolumeInfo local = new VolumeInfo();
            observer.onTalking(new VolumeInfo[]{local}, 1);
        }, volumeInterval);
    }

    public void setSpeakerOn(boolean on) {
        if (AudioOutput.speaker == on) return;
        AudioOutput.speaker = on;
        post(() -> observer.onAudioRouteChanged(on ? 1 : 0));
    }

    public int setAudioConfig(AudioQuality quality, AudioMode mode) {
        if (quality == null || mode == null) return -1;
        return 0;
    }

    public void adjustPlayVolume(int volume) {
    }

    public void adjustMicVolume(int volume) {
    }

    public void adjustUserVolume(long uid, int volume) {
        if (volume == 0) mutedRemotes.add(uid);
        else mutedRemotes.remove(uid);
    }

    public int enableInEarMonitoring(boolean enable) {
        return 0;
    }

    public int setInEarMonitoringVolume(int volume) {
        if (volume < 0 || volume > 100) return -1;
        return 0;
    }

    public void startRecord(String path) {
    }

    public void stopRecord() {
    }

    // The sound (music) mixed into the channel.

    /**
     * @param cycle   times to play, -1 for ever
     * @param publish whether the others in the channel hear it
     */
    public int playSound(String file, int cycle, boolean publish) {
        if (channel == null || TextUtils.isEmpty(file) || cycle == 0) return -1;
        callbacks.removeCallbacks(soundEnd);
        sound = file;
        // A duration that cannot be read becomes 0, so scheduleSoundEnd sets no end timer and the
        // sound never reports finished.
        soundDuration = readDuration(file);
        soundCyclesLeft = cycle;
        soundPlayedBefore = 0;
        soundStartedAt = SystemClock.uptimeMillis();
        soundPlaying = true;
        post(() -> observer.onSoundStateChanged(SOUND_PLAYING));
        scheduleSoundEnd();
        return 0;
    }

    private static int readDuration(String file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Integer.parseInt(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void scheduleSoundEnd() {
        callbacks.removeCallbacks(soundEnd);
        if (soundPlaying && soundDuration > 0) {
            callbacks.postDelayed(soundEnd, Math.max(0, soundDuration - getSoundPosition()));
        }
    }

    private void onSoundCycleEnd() {
        if (sound == null) return;
        if (soundCyclesLeft > 0) soundCyclesLeft--;
        if (soundCyclesLeft == 0) {
            sound = null;
            soundPlaying = false;
            // This already runs on the main handler, so the observer is called directly rather
            // than through post.
            if (observer != null) observer.onSoundStateChanged(SOUND_FINISHED);
        } else {
            soundPlayedBefore = 0;
            soundStartedAt = SystemClock.uptimeMillis();
            scheduleSoundEnd();
        }
    }

    public int pauseSound() {
        if (sound == null) return -1;
        if (soundPlaying) {
            soundPlayedBefore = getSoundPosition();
            soundPlaying = false;
            callbacks.removeCallbacks(soundEnd);
            post(() -> observer.onSoundStateChanged(SOUND_PAUSED));
        }
        return 0;
    }

    public int resumeSound() {
        if (sound == null) return -1;
        if (!soundPlaying) {
            soundStartedAt = SystemClock.uptimeMillis();
            soundPlaying = true;
            post(() -> observer.onSoundStateChanged(SOUND_PLAYING));
            scheduleSoundEnd();
        }
        return 0;
    }

    public int stopSound() {
        callbacks.removeCallbacks(soundEnd);
        if (sound == null) return 0;
        sound = null;
        soundPlaying = false;
        post(() -> observer.onSoundStateChanged(SOUND_STOPPED));
        return 0;
    }

    public int getSoundPosition() {
        if (sound == null) return 0;
        // For example, 3000 ms played before a pause and a resume 500 ms ago give 3500, capped at
        // the duration when it is known.
        long pos = soundPlayedBefore + (soundPlaying ? SystemClock.uptimeMillis() - soundStartedAt : 0);
        return (int) (soundDuration > 0 ? Math.min(pos, soundDuration) : pos);
    }

    public int setSoundPosition(int pos) {
        if (sound == null || pos < 0 || (soundDuration > 0 && pos > soundDuration)) return -1;
        soundPlayedBefore = pos;
        soundStartedAt = SystemClock.uptimeMillis();
        scheduleSoundEnd();
        return 0;
    }

    public int getSoundDuration() {
        return sound == null ? 0 : soundDuration;
    }

    public int setSoundPitch(int pitch) {
        if (pitch < -12 || pitch > 12) return -1;
        return 0;
    }

    public int setSoundPlayoutVolume(int volume) {
        if (volume < 0 || volume > 100) return -1;
        soundPlayoutVolume = volume;
        return 0;
    }

    public int setSoundPublishVolume(int volume) {
        if (volume < 0 || volume > 100) return -1;
        soundPublishVolume = volume;
        return 0;
    }

    public int getSoundPlayoutVolume() {
        return soundPlayoutVolume;
    }

    public int getSoundPublishVolume() {
        return soundPublishVolume;
    }
}
