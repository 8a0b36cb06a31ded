// Stand-in for the WJ media engine SDK (a device/network voice engine that cannot run here).
// It keeps the state of the local user in one channel (joined, role, mute, the volume indication,
// the music mixed in) and makes the handler's callbacks on the main thread as the engine does for those
// calls: join, role change (a broadcaster's mic gets its unique id), volume indication, end of the
// music. No audio is captured or played and no other user is ever heard.
package com.wjhd.wy.audio;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.wjhd.wy.audio.constant.AudioRole;
import com.wjhd.wy.audio.entity.AudioVolumeInfo;

import java.util.UUID;

/**
 * Keeps one shared engine that create reuses and destroy drops along with its pending callbacks.
 * Each join, role or mute change posts one volume report, after the indication interval. The
 * mixing position is the time banked before the last pause plus the uptime since the last start or
 * resume, capped at the duration. The end callback is scheduled for the time left.
 */
public class AudioEngine {
    private static final int ERR_JOIN = 1001;
    private static AudioEngine instance;

    private final Handler callbacks = new Handler(Looper.getMainLooper());
    private AudioEngineHandler handler;

    private long uid;
    private boolean joined;
    private AudioRole role = AudioRole.NO_ROLE;
    private boolean localMuted;
    private int indicationInterval;

    private String mixing;
    private long mixingDuration;
    private boolean mixingPlaying;
    private long mixingPlayedBefore;
    private long mixingStartedAt;
    private final Runnable mixingEnd = this::onMixingEnd;

    private AudioEngine() {
    }

    public static synchronized AudioEngine create(AudioEngineHandler handler) {
        if (instance == null) instance = new AudioEngine();
        instance.handler = handler;
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.callbacks.removeCallbacksAndMessages(null);
            instance.handler = null;
            instance = null;
        }
    }

    public static void setRecordingAudioFrameParameters(int sampleRate, int channels) {
    }

    public static void setLogFileDir(String dir) {
    }

    public static void setDebugMode(boolean debug) {
    }

    private void post(Runnable r) {
        callbacks.post(() -> {
            if (handler != null) r.run();
        });
    }

    public void joinChannel(long channelId, long uid, String businessUid) {
        if (channelId <= 0) {
            post(() -> handler.onError(ERR_JOIN));
            return;
        }
        this.uid = uid;
        joined = true;
        post(() -> handler.onJoinChannelSuccess(channelId, uid, 0));
        reportVolumes();
    }

    public void leaveChannel() {
        stopMixing();
        joined = false;
        role = AudioRole.NO_ROLE;
    }

    public void setRole(AudioRole newRole) {
        if (newRole == null || newRole == role) return;
        final AudioRole old = role;
        role = newRole;
        post(() -> handler.onClientRoleChanged(old, newRole));
        if (newRole == AudioRole.CLIENT_ROLE_BROADCASTER && joined) {
            final String micId = UUID.randomUUID().toString();
            post(() -> handler.OnMicUniqueIDUpdate(micId));
        }
        reportVolumes();
    }

    public void muteLocalAudioStream(boolean mute) {
        localMuted = mute;
        reportVolumes();
    }

    public void muteAllRemoteAudioStreams(boolean mute) {
    }

    public void setDefaultAudioRoutetoSpeakerphone(boolean speaker) {
    }

    public void enableAudioVolumeIndication(int interval, int smooth) {
        indicationInterval = interval;
    }

    /**
     * With indication on, a broadcaster who is not muted is reported; nothing is captured here, so
     * the volume is 0.
     */
    private void reportVolumes() {
        if (indicationInterval <= 0 || !joined) return;
        final AudioVolumeInfo[] speakers = role == AudioRole.CLIENT_ROLE_BROADCASTER && !localMuted
                ? new AudioVolumeInfo[]{new AudioVolumeInfo(uid, 0)} : new AudioVolumeInfo[0];
        callbacks.postDelayed(() -> {
            if (handler != null && joined) handler.onAudioVolumeIndication(speakers);
        }, indicationInterval);
    }

    public void setAudioMixingVAD(boolean vad) {
    }

    public void setEnergyVadFlag(boolean vad) {
    }

    public void setDenioseLevel(int level) {
    }

    public void setAudioEncodeBitRate(int bitRate) {
    }

    public void adjustAudioMixingVolume(int volume) {
    }

    public void adjustRecordingSignalVolume(int volume) {
    }

    public int startAudioMixing(String file) {
        if (!joined || TextUtils.isEmpty(file)) return -1;
        callbacks.removeCallbacks(mixingEnd);
        mixing = file;
        mixingDuration = readDuration(file);
        mixingPlayedBefore = 0;
        mixingStartedAt = SystemClock.uptimeMillis();
        mixingPlaying = true;
        scheduleMixingEnd();
        return 0;
    }

    private static long readDuration(String file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void scheduleMixingEnd() {
        callbacks.removeCallbacks(mixingEnd);
        if (mixingPlaying && mixingDuration > 0) {
            callbacks.postDelayed(mixingEnd, Math.max(0, mixingDuration - getAudioMixingCurrentPosition()));
        }
    }

    private void onMixingEnd() {
        if (mixing == null) return;
        mixing = null;
        mixingPlaying = false;
        if (handler != null) handler.onAudioMixingFinished();
    }

    private void stopMixing() {
        callbacks.removeCallbacks(mixingEnd);
        mixing = null;
        mixingPlaying = false;
    }

    public int stopAudioMixing() {
        if (mixing == null) return -1;
        stopMixing();
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixing == null || !mixingPlaying) return -1;
        mixingPlayedBefore = getAudioMixingCurrentPosition();
        mixingPlaying = false;
        callbacks.removeCallbacks(mixingEnd);
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixing == null || mixingPlaying) return -1;
        mixingStartedAt = SystemClock.uptimeMillis();
        mixingPlaying = true;
        scheduleMixingEnd();
        return 0;
    }

    public long getAudioMixingCurrentPosition() {
        if (mixing == null) return 0;
        long pos = mixingPlayedBefore + (mixingPlaying ? SystemClock.uptimeMillis() - mixingStartedAt : 0);
        return mixingDuration > 0 ? Math.min(pos, mixingDuration) : pos;
    }

    public long getAudioMixingDuration() {
        return mixing == null ? 0 : mixingDuration;
    }
}
