/*
 * A single shared player keeps the play list, the current song and the state, and drives the audio
 * engine's mixing calls. Callers load the list with setLocalMusicBeanList, then call play,
 * playNext, pause and stop. Changes of state are posted on EventBus so views can follow them. The
 * constructor subscribes to the chat-room event stream for the life of the singleton, and that
 * subscription is how a finished song moves on.
 */
package com.dratavan.xchat_android_core.music.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.manager.AudioEngineManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.manager.VolumeSetting;
import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;
import com.dratavan.xchat_android_core.music.event.CurrentMusicUpdateEvent;
import com.dratavan.xchat_android_core.music.event.MusicPauseEvent;
import com.dratavan.xchat_android_core.music.event.MusicPlayingEvent;
import com.dratavan.xchat_android_core.music.event.MusicStopEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 房间背景音乐播放器：歌单、当前歌曲与播放状态（0 停止，1 播放中，2 暂停），
 * 歌曲经当前语音引擎混音播出。一首放完（房间事件 28）后按单曲循环或列表循环接着放。
 */
public class PlayerModel {
    public static final int STATE_STOP = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;

    /** 歌单为空 */
    public static final int ERROR_EMPTY_LIST = -3;
    /** 文件不存在或不可读 */
    public static final int ERROR_FILE = -1;

    private final List<LocalMusicBean> playerList = new ArrayList<>();
    private LocalMusicBean current;
    private int state = STATE_STOP;

    private static final class Helper {
        private static final PlayerModel INSTANCE = new PlayerModel();
    }

    public static PlayerModel get() {
        return Helper.INSTANCE;
    }

    @SuppressLint("CheckResult")
    private PlayerModel() {
        IMNetEaseManager.get().getChatRoomEventObservable().subscribe(roomEvent -> {
            if (roomEvent != null && roomEvent.getEvent() == RoomEvent.METHOD_ON_AUDIO_MIXING_FINISHED) {
                onMusicFinished();
            }
        });
    }

    private void onMusicFinished() {
        // A finish that arrives while paused or stopped, or with no current song, is ignored. The
        // single-cycle choice is read from DemoCache.
        if (state != STATE_PLAYING || current == null) return;
        if (DemoCache.readBgmSingleCycle()) {
            start(current);
        } else {
            playNext();
        }
    }

    public void setLocalMusicBeanList(List<LocalMusicBean> list) {
        playerList.clear();
        if (list != null) playerList.addAll(list);
        // Membership uses LocalMusicBean.equals. When the current song is not in the new list,
        // playback stops, current is cleared and MusicStopEvent is posted.
        if (current != null && !playerList.contains(current)) {
            stop();
        }
    }

    public List<LocalMusicBean> getPlayerListMusicInfos() {
        // This returns the live internal list, so changes made through it affect playNext.
        return playerList;
    }

    public LocalMusicBean getCurrent() {
        return current;
    }

    public int getState() {
        return state;
    }

    /**
     * 传 null 时：暂停中则继续放当前歌曲，没有当前歌曲则放歌单中的下一首。
     *
     * @return 0 成功，负数失败（{@link #ERROR_EMPTY_LIST}、{@link #ERROR_FILE} 或引擎的错误码）
     */
    public int play(LocalMusicBean music) {
        if (music == null) {
            if (current == null) return playNext();
            if (state == STATE_PAUSE) {
                // If the engine rejects resume, its negative code is returned and the state stays
                // paused.
                int code = AudioEngineManager.get().resumeAudioMixing();
                if (code < 0) return code;
                state = STATE_PLAYING;
                EventBus.getDefault().post(new MusicPlayingEvent());
                return 0;
            }
            // When already playing there is nothing to do. Otherwise the current song starts again
            // from the beginning.
            if (state == STATE_PLAYING) return 0;
            return start(current);
        }
        return start(music);
    }

    public int playNext() {
        if (playerList.isEmpty()) return ERROR_EMPTY_LIST;
        // An index of -1 (no current song, or current not in the list) makes the next index 0.
        // With 3 songs and current at index 2, (2 + 1) % 3 = 0 wraps to the first. A failure is
        // returned as it is, and no later song is tried.
        int index = current == null ? -1 : playerList.indexOf(current);
        return start(playerList.get((index + 1) % playerList.size()));
    }

    private int start(LocalMusicBean music) {
        String path = music.getLocalUri();
        // On any failure, state and current stay as they were.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) return ERROR_FILE;
        int code = AudioEngineManager.get().startAudioMixing(path, false, 1);
        if (code < 0) return code;
        // The saved music volume is applied again after each start.
        AudioEngineManager.get().adjustAudioMixingVolume(getCurrentVolume());
        // The check is by reference: replaying the same object posts only MusicPlayingEvent, while
        // an equal but different instance counts as a new song.
        boolean changed = current != music;
        current = music;
        state = STATE_PLAYING;
        if (changed) EventBus.getDefault().post(new CurrentMusicUpdateEvent());
        EventBus.getDefault().post(new MusicPlayingEvent());
        return 0;
    }

    public void pause() {
        if (state != STATE_PLAYING) return;
        AudioEngineManager.get().pauseAudioMixing();
        state = STATE_PAUSE;
        EventBus.getDefault().post(new MusicPauseEvent());
    }

    public void stop() {
        // The engine is told to stop only when it was mixing, but the stop event is posted even
        // when the player was already stopped.
        if (state != STATE_STOP) AudioEngineManager.get().stopAudioMixing();
        state = STATE_STOP;
        current = null;
        EventBus.getDefault().post(new MusicStopEvent());
    }

    public void seekVolume(int volume) {
        // The volume is saved first, so the next start applies it again through getCurrentVolume.
        VolumeSetting.putMusicVolume(volume);
        AudioEngineManager.get().adjustAudioMixingVolume(volume);
    }

    public void seekRecordingVolume(int volume) {
        VolumeSetting.putVoiceVolume(volume);
        AudioEngineManager.get().adjustRecordingSignalVolume(volume);
    }

    public int getCurrentVolume() {
        return VolumeSetting.getMusicVolume();
    }

    public int getCurrentRecordingVolume() {
        return VolumeSetting.getVoiceVolume();
    }
}
