// Stand-in for the Tencent TRTC voice SDK (a device/network voice engine that cannot run here).
// It keeps the local user's state in one room (entered, role, local audio on or muted, remote
// mute, volumes) and makes the listener's callbacks on the main thread as the cloud does for those
// calls: enter and exit, role switch, voice volume of the local user (0, as nothing is captured).
// Nobody else is ever in the room.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class TRTCCloud {
    private static TRTCCloud instance;

    private final Handler callbacks = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private int role = TRTCCloudDef.TRTCRoleAudience;
    private boolean localAudio;
    private boolean localMuted;
    private final Set<String> mutedRemotes = new HashSet<>();
    private int volumeInterval;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.callbacks.removeCallbacksAndMessages(null);
            instance.listener = null;
            instance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    private void post(Runnable r) {
        callbacks.post(() -> {
            if (listener != null) r.run();
        });
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (params == null || (params.roomId == 0 && params.strRoomId == null) || params.userId == null) {
            post(() -> listener.onEnterRoom(-3316));
            return;
        }
        this.params = params;
        this.role = params.role;
        post(() -> listener.onEnterRoom(0));
        reportVolume();
    }

    public void exitRoom() {
        if (params == null) return;
        params = null;
        localAudio = false;
        post(() -> listener.onExitRoom(0));
    }

    public void switchRole(int role) {
        this.role = role;
        post(() -> listener.onSwitchRole(0, ""));
        reportVolume();
    }

    public void startLocalAudio(int quality) {
        localAudio = true;
        reportVolume();
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void muteLocalAudio(boolean mute) {
        localMuted = mute;
        reportVolume();
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        if (mute) mutedRemotes.add(userId);
        else mutedRemotes.remove(userId);
    }

    public void muteAllRemoteAudio(boolean mute) {
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
        volumeInterval = intervalMs;
    }

    public void setAudioCaptureVolume(int volume) {
    }

    private void reportVolume() {
        if (volumeInterval <= 0 || params == null) return;
        final boolean speaking = role == TRTCCloudDef.TRTCRoleAnchor && localAudio && !localMuted;
        final String me = params.userId;
        callbacks.postDelayed(() -> {
            if (listener == null || params == null) return;
            ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumes = new ArrayList<>();
            if (speaking) {
                TRTCCloudDef.TRTCVolumeInfo info = new TRTCCloudDef.TRTCVolumeInfo();
                info.userId = me;
                volumes.add(info);
            }
            listener.onUserVoiceVolume(volumes, 0);
        }, volumeInterval);
    }
}
