// Stand-in for the ZEGO live-room voice SDK (a device/network voice engine that cannot run here).
// It keeps the local user's state in one room (logged in, stream published, mic and speaker on or
// off, volumes) and makes the callbacks the SDK makes for those calls on the main thread: login
// completion, publish state. Nobody else is in the room, so no remote stream is ever added; no
// audio is captured or played.
package com.zego.zegoliveroom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ZegoLiveRoom {
    private static String userId;

    private final Handler callbacks = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private IZegoLivePublisherCallback publisherCallback;
    private String roomId;
    private String publishingStreamId;
    private boolean micOn = true;
    private final Set<String> playing = new HashSet<>();

    public static boolean setUser(String id, String name) {
        if (TextUtils.isEmpty(id)) return false;
        userId = id;
        return true;
    }

    /**
     * Only the arguments' presence is checked in this stub; the app ID and the key's bytes are not
     * checked, unlike the SDK, which authenticates them with its service.
     */
    public boolean initSDK(long appId, byte[] signKey, Context context) {
        if (context == null || signKey == null || TextUtils.isEmpty(userId)) return false;
        initialized = true;
        return true;
    }

    public boolean unInitSDK() {
        callbacks.removeCallbacksAndMessages(null);
        logoutRoom();
        initialized = false;
        return true;
    }

    /**
     * The callback is dropped in this stub, so kick-outs, disconnects and stream updates never
     * arrive, unlike the SDK, which stores it and reports these.
     */
    public void setZegoRoomCallback(IZegoRoomCallback callback) {
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
    }

    /**
     * @param role {@link com.zego.zegoliveroom.constants.ZegoConstants.RoomRole}
     */
    public boolean loginRoom(String roomID, int role, IZegoLoginCompletionCallback callback) {
        if (!initialized || TextUtils.isEmpty(roomID) || roomId != null) return false;
        roomId = roomID;
        callbacks.post(() -> {
            if (callback != null && roomID.equals(roomId)) {
                callback.onLoginCompletion(0, new ZegoStreamInfo[0]);
            }
        });
        return true;
    }

    public boolean logoutRoom() {
        stopPublishing();
        playing.clear();
        roomId = null;
        return true;
    }

    public boolean startPublishing(String streamID, String title, int flag) {
        if (roomId == null || TextUtils.isEmpty(streamID) || publishingStreamId != null) return false;
        publishingStreamId = streamID;
        callbacks.post(() -> {
            if (publisherCallback != null && streamID.equals(publishingStreamId)) {
                publisherCallback.onPublishStateUpdate(0, streamID, new HashMap<>());
            }
        });
        ZegoSoundLevelMonitor.getInstance().onCaptureChanged(isCapturing());
        return true;
    }

    public boolean stopPublishing() {
        if (publishingStreamId == null) return false;
        publishingStreamId = null;
        ZegoSoundLevelMonitor.getInstance().onCaptureChanged(false);
        return true;
    }

    public boolean startPlayingStream(String streamID, Object view) {
        if (roomId == null || TextUtils.isEmpty(streamID)) return false;
        return playing.add(streamID);
    }

    public boolean stopPlayingStream(String streamID) {
        return playing.remove(streamID);
    }

    public boolean enableMic(boolean enable) {
        micOn = enable;
        ZegoSoundLevelMonitor.getInstance().onCaptureChanged(isCapturing());
        return true;
    }

    /**
     * Nothing changes in this stub, unlike the SDK, where turning the speaker off silences the
     * streams played.
     */
    public boolean enableSpeaker(boolean enable) {
        return true;
    }

    public boolean setPlayVolume(int volume, String streamID) {
        return volume >= 0 && volume <= 100 && playing.contains(streamID);
    }

    /**
     * Only the range is checked in this stub and no volume is kept, unlike the SDK, which sets the
     * capture volume.
     */
    public boolean setCaptureVolume(int volume) {
        if (volume < 0 || volume > 100) return false;
        return true;
    }

    private boolean isCapturing() {
        return publishingStreamId != null && micOn;
    }
}
