/*
 * Wraps one ZegoLiveRoom engine as an audio-only room client that joins rooms as an audience
 * member, publishes one local audio stream and plays remote streams either automatically or on
 * request. initWithAppId registers a single DelegateImpl for every engine callback. That object
 * filters events by the current room ID, the publish stream ID or membership in playStreamSet,
 * then forwards them to whichever app delegates are set. Login and switch results feed stream
 * lists into HandleAddedStream, and later room updates go through HandleAddedStream or
 * HandleDeletedStream. The shared state is playStreamSet, failedPlayStreamSet, publishStreamId and
 * currentPublishStateCode, which disconnect, logout, switchRoom and unInit reset in different
 * ways. setUser, initWithAppId and the manual flags should come before loginRoom.
 */
package com.zego.zegoaudioroom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zego.zegoaudioroom.callback.ZegoBigRoomMessageDelegate;
import com.zego.zegoaudioroom.callback.ZegoCustomCommandDelegate;
import com.zego.zegoaudioroom.callback.ZegoRoomMessageDelegate;
import com.zego.zegoavkit2.ZegoStreamExtraPlayInfo;
import com.zego.zegoavkit2.entities.ZegoStreamRelayCDNInfo;
import com.zego.zegoavkit2.error.ZegoError;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoAVEngineCallback;
import com.zego.zegoliveroom.callback.IZegoAudioRecordCallback2;
import com.zego.zegoliveroom.callback.IZegoAudioRouteCallback;
import com.zego.zegoliveroom.callback.IZegoDeviceEventCallback;
import com.zego.zegoliveroom.callback.IZegoLiveEventCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback2;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherExCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoNetTypeCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.entity.ZegoAudioRecordConfig;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoExtPrepSet;
import com.zego.zegoliveroom.entity.ZegoPlayStats;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUser;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance builds its own ZegoLiveRoom when the field is initialised, so any engine call made
 * before initWithAppId succeeds reaches an engine on which initSDK has not yet run. The user ID
 * used in generated stream IDs is static, so all instances share it.
 */
public class ZegoAudioRoom {
    /**
     * 拉流路数超过最大拉流数量 {@link #getMaxPlayChannelCount()} 时的错误码
     */
    public static int ERROR_OUT_OF_MAX_PLAY_CHANNEL_COUNT = 268435457;

    /**
     * Every app delegate field stays null until its setter is called. Each DelegateImpl method
     * first copies the field into a local and then checks that local, so the null check and the
     * call use the same reference even if a setter or unInit replaces the field in between.
     */
    private ZegoAudioRoomDelegate mAudioRoomDelegate;

    private ZegoAudioLiveEventDelegate mAudioLiveEventDelegate;

    private ZegoAudioDeviceEventDelegate mAudioDeviceEventDelegate;

    private ZegoAudioLivePublisherDelegate mAudioLivePublisherDelegate;

    private ZegoAudioLivePublisherExDelegate mAudioLivePublisherExDelegate;

    private ZegoAudioLivePlayerDelegate mAudioLivePlayerDelegate;

    private ZegoAudioLiveRecordDelegate mAudioLiveRecordDelegate;

    private ZegoAudioAVEngineDelegate mAudioAVEngineDelegate;

    private ZegoAudioRouteDelegate mAudioRouteDelegate;

    private ZegoNetTypeDelegate mNetTypeDelegate;

    /**
     * Created only after initSDK reports success and set to null by unInit. Calling initWithAppId
     * again creates a fresh instance and registers it with the engine once more.
     */
    private DelegateImpl        delegateImpl;

    /**
     * Read when loginRoom or switchRoom decides whether to publish automatically, and checked by
     * both startPublish overloads and stopPublish, which refuse to act while it is false.
     */
    private boolean manualPublish                               = false; //是否手动推流
    /**
     * Read on every stream add or delete and by startPlay and stopPlay. Changing it while in a
     * room therefore affects only later updates; streams already started are not stopped.
     */
    private boolean manualPlay                                  = false; //是否手动拉流

    /**
     * Holds the last state code reported for the current publish stream, or -1 before any report
     * and after logout or switchRoom. restartPublishStream bases its decision on this value.
     */
    private int     currentPublishStateCode                     = -1;   //当前推流的状态码

    /**
     * A non-null value blocks another startPublish and is the filter for publisher callbacks.
     * _startPublish sets it before calling the engine and keeps it whatever the engine returns.
     */
    private String  publishStreamId;    //推流的streamId

    /**
     * Set before the engine login or switch call, so room events that arrive before login
     * completes are already checked against the new room. logoutRoom leaves it unchanged.
     */
    private String  roomId;   //房间号

    /**
     * Posts login results and the stream-add notifications made during login to the main thread,
     * so they reach the app in the order they were posted.
     */
    private Handler                             mUIHandler      =new Handler(Looper.getMainLooper());           //UIHandler
    private ZegoLiveRoom                        mZegoLiveRoom   = new ZegoLiveRoom();                           //直播 SDK 核心类
    /**
     * Maps stream ID to the stream the app plays or has asked to play. The stored
     * ZegoAudioStreamEx keeps the extra play info, so restartPlayStream can play the stream again
     * with the same settings.
     */
    private HashMap<String, ZegoAudioStreamEx>  playStreamSet    = new HashMap<>();                              //拉流流列表
    /**
     * Only the keys are used; each value is true. A stream is listed here when its last play state
     * was a non-zero code that still allows a restart.
     */
    private HashMap<String, Boolean>            failedPlayStreamSet = new HashMap<>();                          //拉流失败的流列表


    /**
     * Room callbacks are forwarded only for the room in roomId, play callbacks only for streams in
     * playStreamSet, and publish callbacks only for publishStreamId. Empty methods drop video,
     * join-live, reconnect and other events this audio wrapper does not forward.
     */
    private class DelegateImpl implements IZegoRoomCallback, IZegoLivePublisherCallback, IZegoLivePublisherExCallback,
            IZegoLivePlayerCallback2, IZegoLiveEventCallback, IZegoDeviceEventCallback, IZegoAudioRecordCallback2,
            IZegoAVEngineCallback, IZegoIMCallback, IZegoAudioRouteCallback, IZegoNetTypeCallback {
        /**
         * Forwarded without checking the room ID, unlike disconnect and kick-out.
         */
        @Override
        public void onUpdateOnlineCount(String roomId, int i) {
            ZegoAudioRoomDelegate audioRoomDelegate = mAudioRoomDelegate;
            if (audioRoomDelegate != null) {
                audioRoomDelegate.onUpdateOnlineCount(roomId, i);
            }
        }

        @Override
        public void onRoomInfoUpdated(ZegoRoomInfo zegoRoomInfo, String s) {

        }

        /**
         * When the current room disconnects, both stream sets are emptied before the app is told.
         * After that, restartPlayStream returns false for every earlier stream, and play callbacks
         * for those streams are dropped. publishStreamId and the publish state code are left as
         * they were.
         */
        @Override
        public void onDisconnect(int i, String roomId) {
            if (TextUtils.equals(roomId, ZegoAudioRoom.this.roomId)) {
                playStreamSet.clear();
                failedPlayStreamSet.clear();

                ZegoAudioRoomDelegate audioRoomDelegate = mAudioRoomDelegate;
                if (audioRoomDelegate != null) {
                    audioRoomDelegate.onDisconnect(i, ZegoAudioRoom.this.roomId);
                }
            }
        }

        /**
         * Forwards a kick-out from the current room only; unlike onDisconnect, both stream sets
         * keep their entries.
         */
        @Override
        public void onKickOut(int i, String roomId, String s1) {
            if (TextUtils.equals(roomId, ZegoAudioRoom.this.roomId)) {
                ZegoAudioRoomDelegate audioRoomDelegate = mAudioRoomDelegate;
                if (audioRoomDelegate != null) {
                    audioRoomDelegate.onKickOut(i, ZegoAudioRoom.this.roomId, s1);
                }
            }
        }

        @Override
        public void onReconnect(int i, String s) {

        }

        @Override
        public void onTempBroken(int i, String s) {

        }

        private void onStreamAdd(ZegoStreamInfo[] streamInfos) {
            HandleAddedStream(streamInfos, false);
        }

        private void onStreamDelete(ZegoStreamInfo[] streamInfos) {
            HandleDeletedStream(streamInfos);
        }

        /**
         * Updates for any room other than the current one are ignored, so late events from a room
         * left by switchRoom don't change this room's stream sets.
         */
        @Override
        public void onStreamUpdated(int updateType, ZegoStreamInfo[] streamInfoList, String roomId) {
            if (!TextUtils.equals(roomId, ZegoAudioRoom.this.roomId)) {
                return;
            }
            // 2001 表示新增流，其余视为删除流
            boolean add = updateType == 2001;
            if (add) {
                onStreamAdd(streamInfoList);
            } else {
                onStreamDelete(streamInfoList);
            }
        }

        /**
         * Forwarded without a room check. Each engine stream info is copied into a new
         * ZegoAudioStream, so an empty array arrives as an empty array. Entries in playStreamSet
         * are not updated and keep the extra info they had before.
         */
        @Override
        public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfo, String roomId) {
            ZegoAudioRoomDelegate audioRoomDelegate = mAudioRoomDelegate;
            if (audioRoomDelegate != null) {
                ZegoAudioStream[] streams = new ZegoAudioStream[zegoStreamInfo.length];
                for (int index = 0; index < zegoStreamInfo.length; ++index) {
                    ZegoAudioStream audioStream = new ZegoAudioStream();
                    audioStream.setExtraInfo(zegoStreamInfo[index].extraInfo);
                    audioStream.setStreamId(zegoStreamInfo[index].streamID);
                    audioStream.setUserId(zegoStreamInfo[index].userID);
                    audioStream.setUserName(zegoStreamInfo[index].userName);
                    audioStream.setStreamNId(zegoStreamInfo[index].streamNID);
                    streams[index]= audioStream;
                }
                audioRoomDelegate.onStreamExtraInfoUpdated(streams, roomId);
            }
        }

        /**
         * Custom commands and room, big-room and user updates are passed through unchanged, with
         * no room filter.
         */
        @Override
        public void onRecvCustomCommand(String fromUserID, String cmd, String content, String roomId) {
            ZegoAudioRoomDelegate audioRoomDelegate = mAudioRoomDelegate;
            if (audioRoomDelegate != null) {
                audioRoomDelegate.onRecvCustomCommand(fromUserID, cmd, content, roomId);
            }
        }

        @Override
        public void onRecvRoomMessage(String s, ZegoRoomMessage[] zegoRoomMessage) {
            ZegoAudioRoomDelegate audioRoomDelegate = mAudioRoomDelegate;
            if (audioRoomDelegate != null) {
                audioRoomDelegate.onRecvRoomMessage(s, zegoRoomMessage);
            }
        }

        @Override
        public void onRecvBigRoomMessage(String s, ZegoBigRoomMessage[] zegoBigRoomMessage) {
            ZegoAudioRoomDelegate audioRoomDelegate = mAudioRoomDelegate;
            if (audioRoomDelegate != null) {
                audioRoomDelegate.onRecvBigRoomMessage(s, zegoBigRoomMessage);
            }
        }

        @Override
        public void onUserUpdate(ZegoUserState[] userStateList, int updateType) {
            ZegoAudioRoomDelegate audioRoomDelegate = mAudioRoomDelegate;
            if (audioRoomDelegate != null) {
                audioRoomDelegate.onUserUpdate(userStateList, updateType);
            }
        }

        @Override
        public void onJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomId) {

        }

        @Override
        public void onInviteJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomId) {

        }

        @Override
        public void onRecvEndJoinLiveCommand(String userid, String fromUserID, String fromUserName) {

        }

        @Override
        public void onVideoSizeChangedTo(String streamId, int i, int i1) {

        }

        @Override
        public void onCaptureVideoSizeChangedTo(int i, int i1) {

        }

        /**
         * Reports for any other stream ID are dropped; this covers late reports for a stream after
         * stopPublish has cleared publishStreamId. The code is stored before the app hears about
         * it, so a restartPublishStream call made from inside the delegate already sees the new
         * code.
         */
        @Override
        public void onPublishStateUpdate(int stateCode, String streamId, HashMap<String, Object> info) {
            if (!TextUtils.equals(publishStreamId, streamId)) {
                return;
            }
            currentPublishStateCode = stateCode;
            ZegoAudioLivePublisherDelegate publisherDelegate = mAudioLivePublisherDelegate;
            if (publisherDelegate != null) {
                publisherDelegate.onPublishStateUpdate(stateCode, streamId, info);
            }
        }

        /**
         * Quality reports are forwarded only when both the stream ID matches the current publish
         * stream and a publisher delegate is set.
         */
        @Override
        public void onPublishQualityUpdate(String streamId, ZegoPublishStreamQuality streamQuality) {
            ZegoAudioLivePublisherDelegate publisherDelegate = mAudioLivePublisherDelegate;
            if (TextUtils.equals(publishStreamId, streamId) && publisherDelegate != null) {
                publisherDelegate.onPublishQualityUpdate(streamId, streamQuality);
            }
        }

        @Override
        public void onCaptureAudioFirstFrame() {

        }

        @Override
        public void onCaptureVideoFirstFrame() {

        }

        /**
         * Relay state is passed on unfiltered to the extended publisher delegate, which is a
         * separate field from the basic publisher delegate.
         */
        @Override
        public void onRelayCDNStateUpdate(ZegoStreamRelayCDNInfo[] zegoStreamRelayCDNInfo, String s) {
            ZegoAudioLivePublisherExDelegate audioLivePublisherEx = mAudioLivePublisherExDelegate;
            if (audioLivePublisherEx != null) {
                audioLivePublisherEx.onRelayCDNStateUpdate(zegoStreamRelayCDNInfo, s);
            }
        }

        public void onMixStreamConfigUpdate(int i, String s, HashMap<String, Object> hashMap) {

        }

        /**
         * Unlike state and quality updates, the first audio frame event reaches the app even for
         * streams that are not in playStreamSet.
         */
        @Override
        public void onRecvRemoteAudioFirstFrame(String streamID) {
            ZegoAudioLivePlayerDelegate audioLivePlayer = mAudioLivePlayerDelegate;
            if (audioLivePlayer != null) {
                audioLivePlayer.onRecvRemoteAudioFirstFrame(streamID);
            }
        }

        @Override
        public void onRecvRemoteVideoFirstFrame(String streamID) {

        }

        @Override
        public void onRenderRemoteVideoFirstFrame(String streamID) {

        }

        /**
         * Streams that are not tracked are ignored. This includes streams removed by stopPlay or
         * by an automatic delete just before their last report arrives.
         */
        @Override
        public void onPlayStateUpdate(int stateCode, String streamid) {

            if (!playStreamSet.containsKey(streamid)) {
                return;
            }

            // A non-zero code that isAllowedRestartPlay accepts marks the stream as failed so
            // restartPlayStream will act on it. Code 0, or a code classed as not logged in, stream
            // not existing, forbidden or denied, removes the mark, so a later restartPlayStream
            // for that stream returns false.
            if (stateCode != 0 && ZegoAudioRoom.this.isAllowedRestartPlay(stateCode)) {
                failedPlayStreamSet.put(streamid, true);
            } else {
                if (failedPlayStreamSet.containsKey(streamid)) {
                    failedPlayStreamSet.remove(streamid);
                }
            }

            // The delegate receives the stored stream object with its user and extra info rather
            // than just the ID. The object was already confirmed to be in the map by the check
            // above.
            ZegoAudioStream audioStream = playStreamSet.get(streamid);

            ZegoAudioLivePlayerDelegate audioLivePlayer = mAudioLivePlayerDelegate;
            if (audioLivePlayer != null) {
                audioLivePlayer.onPlayStateUpdate(stateCode, audioStream);
            }
        }

        /**
         * Quality reports are forwarded only for tracked streams, using the same membership test
         * as onPlayStateUpdate.
         */
        @Override
        public void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality streamQuality) {
            if (playStreamSet.containsKey(streamId)) {
                ZegoAudioLivePlayerDelegate audioLivePlayer = mAudioLivePlayerDelegate;
                if (audioLivePlayer != null) {
                    audioLivePlayer.onPlayQualityUpdate(streamId, streamQuality);
                }
            }
        }

        @Override
        public void onNetworkQuality(String s, int i, int i1) {

        }

        @Override
        public void onPlayStatsUpdate(ZegoPlayStats zegoPlayStats) {

        }

        @Override
        public void onVideoDecoderError(int i, int i1, String s) {

        }

        @Override
        public void onRemoteCameraStatusUpdate(String s, int i, int i1) {

        }

        /**
         * Forwarded for any stream ID, including streams this wrapper is not playing.
         */
        @Override
        public void onRemoteMicStatusUpdate(String streamID, int status, int reason) {
            ZegoAudioLivePlayerDelegate audioLivePlayer = mAudioLivePlayerDelegate;
            if (audioLivePlayer != null) {
                audioLivePlayer.onRemoteMicStatusUpdate(streamID, status, reason);
            }
        }

        /**
         * The raw event ID is converted through ZegoAudioLiveEvent.parse; an ID that parse maps to
         * null is dropped without telling the app.
         */
        @Override
        public void onLiveEvent(int eventId, HashMap<String, String> stringHashMap) {
            ZegoAudioLiveEventDelegate adudioLiveEvent = mAudioLiveEventDelegate;
            if (adudioLiveEvent != null) {
                ZegoAudioLiveEvent liveEvent = ZegoAudioLiveEvent.parse(eventId);
                if (liveEvent != null) {
                    adudioLiveEvent.onAudioLiveEvent(liveEvent, stringHashMap);
                }
            }
        }

        /**
         * The device name and error code go to the audio device delegate as they came.
         */
        @Override
        public void onDeviceError(String s, int i) {
            ZegoAudioDeviceEventDelegate audioDeviceEvent = mAudioDeviceEventDelegate;
            if (audioDeviceEvent != null) {
                audioDeviceEvent.onAudioDevice(s, i);
            }
        }

        @Override
        public void onAVEngineStart() {
            ZegoAudioAVEngineDelegate avEngineDelegate = mAudioAVEngineDelegate;
            if (avEngineDelegate != null) {
                avEngineDelegate.onAVEngineStart();
            }
        }

        @Override
        public void onAVEngineStop() {
            ZegoAudioAVEngineDelegate avEngineDelegate = mAudioAVEngineDelegate;
            if (avEngineDelegate != null) {
                avEngineDelegate.onAVEngineStop();
            }
        }

        /**
         * The recorded buffer and its sample rate, channel count, format and sample count are
         * forwarded as received. Per setAudioRecordDelegate, data arrives only after a record
         * configuration has been set.
         */
        @Override
        public void onAudioRecordCallback(byte[] bytes, int sampleRate, int channel, int format, int numSamples) {
            ZegoAudioLiveRecordDelegate audioLiveRecord = mAudioLiveRecordDelegate;
            if (audioLiveRecord != null) {
                audioLiveRecord.onAudioRecord(bytes, sampleRate, channel, format, numSamples);
            }
        }

        /**
         * Route changes and network type changes are forwarded unchanged to their own delegates.
         */
        @Override
        public void onAudioRouteChange(int route) {
            ZegoAudioRouteDelegate audioRouteDelegate = mAudioRouteDelegate;
            if (audioRouteDelegate != null) {
                audioRouteDelegate.onAudioRouteChange(route);
            }
        }

        @Override
        public void onNetTypeChange(int i) {
            ZegoNetTypeDelegate netTypeDelegate = mNetTypeDelegate;
            if (netTypeDelegate != null) {
                netTypeDelegate.onNetTypeChange(i);
            }
        }
    }


    /**
     * 解析拉流流列表更新数据，自动拉流时将新增的流加入拉流流集合并拉取；手动拉流且拉流集合中已有该流时，保留原有的拉流参数并更新流信息，最后回调给应用层
     *
     * @param streamInfoList    待解析的拉流信息数组
     * @param isMoveOnMainThread    是否在 UIThread 回调
     */
    private void HandleAddedStream(ZegoStreamInfo[] streamInfoList, boolean isMoveOnMainThread) {
        // Each stream produces a notification, whether or not the wrapper plays it. In automatic
        // mode the notification carries the newly built object, not the one stored in the map, so
        // a repeated add leaves the stored entry and the running playback untouched. An empty
        // array does nothing.
        for (ZegoStreamInfo streamInfo : streamInfoList) {

            String streamId = streamInfo.streamID;
            ZegoAudioStreamEx audioStream = createAudioStream(streamInfo);
            // Automatic mode adds and starts only streams that are not already tracked, so
            // duplicate add events don't start a stream twice.
            if (!manualPlay) { //自动拉流
                if (!playStreamSet.containsKey(streamId)) {
                    playStreamSet.put(streamId, audioStream);
                    mZegoLiveRoom.startPlayingStream(streamId, null);
                }
            } else { //手动拉流
                // Manual mode does not start anything. It only refreshes streams the app already
                // passed to startPlay, replacing the placeholder that holds just an ID with the
                // full user info. Untracked streams are only announced, so the app can choose
                // whether to play them.
                if (playStreamSet.containsKey(streamId)) {
                    ZegoAudioStreamEx tmpStreamEx = playStreamSet.get(streamId);
                    // The extra play info from the earlier startPlay is copied onto the new
                    // object. Without this, a later restartPlayStream would play the stream
                    // without the settings the app supplied.
                    audioStream.setExtraPlayInfo(tmpStreamEx.getExtraPlayInfo());
                    playStreamSet.put(streamId, audioStream);
                }
            }

            notifyStreamUpdate(ZegoAudioStreamType.ZEGO_AUDIO_STREAM_ADD, audioStream, isMoveOnMainThread);
        }
    }

    /**
     *  解析拉流流列表更新数据，将删除的流从拉流流集合中删除
     *
     * @param streamInfoList 待删除的拉流信息
     */
    private void HandleDeletedStream(ZegoStreamInfo[] streamInfoList) {
        // Automatic mode stops and forgets deleted streams, including any failed mark. Manual mode
        // leaves both sets alone, so the app must call stopPlay itself. Each deleted stream,
        // tracked or not, is reported on the engine callback thread, not posted to the main
        // thread.
        for (ZegoStreamInfo streamInfo : streamInfoList) {
            String streamId = streamInfo.streamID;
            ZegoAudioStreamEx audioStream = createAudioStream(streamInfo);
            if (!manualPlay) {
                if (playStreamSet.containsKey(streamId)) {
                    mZegoLiveRoom.stopPlayingStream(streamId);
                    playStreamSet.remove(streamId);
                }

                if (failedPlayStreamSet.containsKey(streamId)) {
                    failedPlayStreamSet.remove(streamId);
                }
            }

            ZegoAudioRoomDelegate audioRoomDelegate = mAudioRoomDelegate;
            if (audioRoomDelegate != null) {
                audioRoomDelegate.onStreamUpdate(ZegoAudioStreamType.ZEGO_AUDIO_STREAM_DELETE, audioStream);
            }
        }

    }

    /**
     * 以当前时间戳生成流 ID 并开始推流
     *
     * @return 是否成功，true: 成功；false: 失败
     */
    private boolean _startPublish() {
        // The ID is built from the static user ID and the time in whole seconds. For user "u1" at
        // 5000 ms it becomes "s-u1-5". Two calls by the same user within one second give the same
        // ID, and if setUser was never called, %s formats the null user ID as "null".
        long timestamp = System.currentTimeMillis() / 1000;
        String streamId = String.format("s-%s-%d", currentUserId, timestamp);
        return _startPublish(streamId);
    }

    /**
     * publishStreamId is assigned before the engine call, so publish state callbacks that arrive
     * during startPublishing already pass the stream ID filter. The extra info is "publish-"
     * followed by the ID. The camera is turned off on every publish because this room carries
     * audio only.
     */
    private boolean _startPublish(String streamId) {
        this.publishStreamId = streamId;
        String streamExtra = String.format("publish-%s", this.publishStreamId);
        mZegoLiveRoom.enableCamera(false);
        return mZegoLiveRoom.startPublishing(this.publishStreamId, streamExtra, 0);
    }

    /**
     * 停止推流
     * @return 是否成功，true: 成功；false: 失败
     */
    private boolean _stopPublish() {
        // The ID is cleared before the engine call, so any later publish report for the old stream
        // is filtered out. When nothing is being published, the method returns false without
        // calling the engine.
        if (publishStreamId != null) {
            publishStreamId = null;
            return mZegoLiveRoom.stopPublishing();
        }
        return false;
    }

    /**
     * Copies the five identifying fields; the new object has no extra play info until a caller
     * copies it across.
     */
    private ZegoAudioStreamEx createAudioStream(ZegoStreamInfo streamInfo) {
        return new ZegoAudioStreamEx(streamInfo.streamID, streamInfo.userID, streamInfo.userName, streamInfo.extraInfo, streamInfo.streamNID);
    }

    /**
     * 获取最大同时拉流数量 {@link #startPlay(String)}、 {@link #startPlay(String, ZegoStreamExtraPlayInfo)}
     * @return 最大同时拉流路数
     */
    public static int getMaxPlayChannelCount() {
        return ZegoLiveRoom.getMaxPlayChannelCount();
    }

    /**
     * 判断该 errorCode 是否允许重新拉流
     * @param errorCode 错误码
     * @return      true:是; false: 不是
     */
    private boolean isAllowedRestartPlay(int errorCode) {
        // A non-zero play error allows a restart unless it is one of the four classes listed,
        // which restartPlayStream would not recover from.
        return !ZegoError.isNotLoginError(errorCode)
                && !ZegoError.isPlayStreamNotExistError(errorCode)
                && !ZegoError.isPlayForbidError(errorCode)
                && !ZegoError.isPlayDeniedError(errorCode);
    }

    /**
     * 判断该 errorCode 是否允许重新推流
     * @param errorCode 错误码
     * @return  true:是; false: 不是
     */
    private boolean isAllowedRestartPublish(int errorCode) {
        // Publish restarts are refused for the not-logged-in, forbidden and denied classes; every
        // other code, including the initial -1, is judged by these ZegoError checks alone.
        return !ZegoError.isNotLoginError(errorCode)
                && !ZegoError.isPublishForbidError(errorCode)
                && !ZegoError.isPublishDeniedError(errorCode);
    }

    /**
     * 判断该流是否在拉流失败的流列表中
     * @param streamId 流 ID
     * @return true:是; false: 不是
     */
    private boolean isStreamPlayFailed(String streamId) {
        // A null or empty ID, or an empty failed set, returns false without a map lookup.
        if (!TextUtils.isEmpty(streamId) && failedPlayStreamSet.size() != 0) {
            return failedPlayStreamSet.containsKey(streamId);
        }
        return false;
    }

    /**
     * 通知应用层流更新
     * @param type 更新类型
     * @param audioStream 更新的流
     * @param isMoveOnMainThread 是否在 UIThread 回调
     */
    private void notifyStreamUpdate(ZegoAudioStreamType type, ZegoAudioStream audioStream, boolean isMoveOnMainThread) {
        // The delegate is read once at call time. A posted notification is delivered to that same
        // delegate even if setAudioRoomDelegate or unInit changes the field before the main thread
        // runs it.
        ZegoAudioRoomDelegate audioRoomDelegate = mAudioRoomDelegate;
        if (audioRoomDelegate != null) {
            if (isMoveOnMainThread) {
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ZegoAudioRoomDelegate delegate = audioRoomDelegate;
                        if (delegate != null) {
                            delegate.onStreamUpdate(type, audioStream);
                        }
                    }
                });
            } else {
                audioRoomDelegate.onStreamUpdate(type, audioStream);
            }
        }
    }

    /**
     * 获取 SDK 内部的 liveRoomSDK 实例
     * @return liveRoomSdk 实例
     */
    public ZegoLiveRoom getLiveRoomInstance() {
        return mZegoLiveRoom;
    }

    /**
     * 设置全局配置信息
     * @param config 配置参数
     */
    public static void setConfig(String config) {
        ZegoLiveRoom.setConfig(config);
    }

    /**
     * Finds the declared static method by reflection, makes it accessible and invokes it with a
     * null target. Any failure is printed and swallowed, so the caller cannot tell whether the
     * switch worked.
     */
    private static void setUseAlphaEnv(boolean useAlpha) {
        try {
            Class<ZegoLiveRoom> clazz = ZegoLiveRoom.class;
            Method setAlphaEnvMethond = clazz.getDeclaredMethod("setAlphaEnv", boolean.class);
            if (!setAlphaEnvMethond.isAccessible()) {
                setAlphaEnvMethond.setAccessible(true);
            }
            setAlphaEnvMethond.invoke(null, useAlpha);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 设置是否使用测试环境
     * @param value true 为测试环境，false 为正式环境
     */
    public static void setUseTestEnv(boolean value) {
        ZegoLiveRoom.setTestEnv(value);
    }

    /**
     * Static and therefore shared by every instance. It is read only when _startPublish() builds a
     * stream ID.
     */
    private static String currentUserId;

    /**
     * 设置用户信息
     * @param userId 用户 ID
     * @param userName 用户名
     * @return false 用户 ID 不合法
     */
    public static boolean setUser(String userId, String userName) {
        // The ID is stored even when the engine rejects it, so generated stream IDs still use a
        // user ID the engine refused.
        currentUserId = userId;
        return ZegoLiveRoom.setUser(userId, userName);
    }

    /**
     * 设置 log 是否打印为控制台输出
     * @param enable true 为打印 log 到控制台，false 不输出到控制台
     */
    public static void setVerbose(boolean enable) {
        ZegoLiveRoom.setVerbose(enable);
    }

    /**
     * 上传 log
     */
    public static void uploadLog() {
        ZegoLiveRoom.uploadLog();
    }

    /**
     * 获取SDK当前版本号
     * @return 当前引擎版本号
     */
    public static String version() {
        return ZegoLiveRoom.version();
    }

    /**
     * 获取 SDK 当前版本号 2
     * @return 当前引擎版本号
     */
    public static String version2() {
        return ZegoLiveRoom.version2();
    }

    /**
     *  设置是否开启自动回声消除模块
     * @param enable true：开启，false：不开启
     */
    public void enableAEC(boolean enable) {
        mZegoLiveRoom.enableAEC(enable);
    }

    /**
     * 设置检测到耳机时是否开启回声消除
     * @param enable true：打开，false：关闭
     */
    public void enableAECWhenHeadsetDetected(boolean enable) {
         mZegoLiveRoom.enableAECWhenHeadsetDetected(enable);
    }

    /**
     * 开启或关闭 AGC 功能
     * @param enable true：开启，false：不开启
     */
    public void enableAGC(boolean enable) {
        mZegoLiveRoom.enableAGC(enable);
    }

    /**
     * 开启或关闭音频后处理
     * @param enable true：开启，false：不开启
     * @param enableFeature 特征值
     */
    public void enableAudioPostp(boolean enable, String enableFeature) {
        mZegoLiveRoom.enableAudioPostp(enable, enableFeature);
    }

    /**
     * 启用音频流量控制，打开后启动码率控制功能
     * @param enable true：开启码率控制，false：不开启
     */
    public void enableAudioTrafficControl(boolean enable) {
        // Forwards to the engine's general traffic-control switch with the fixed property value 4.
        mZegoLiveRoom.enableTrafficControl(4, enable);
    }

    /**
     * 设置是否开启 DTX
     *
     * @param enable true：开启，false：不开启
     */
    public void enableDTX(boolean enable) {
        mZegoLiveRoom.enableDTX(enable);
    }

    /**
     * 启用耳返功能
     * @param enable true：启用，false：不启用
     */
    public boolean enableLoopback(boolean enable) {
        return mZegoLiveRoom.enableLoopback(enable);
    }

    /**
     * 开启/关闭推流端麦克风
     *
     * @param enable true：开启，false：不开启
     * @return 是否操作成功
     */
    public boolean enableMic(boolean enable) {
        return mZegoLiveRoom.enableMic(enable);
    }

    /**
     *  开启或者关闭麦克风设备
     *
     * @param enable true：开启，false：不开启
     * @return true: 执行成功; false: 失败
     */
    public boolean enableMicDevice(boolean enable) {
        return mZegoLiveRoom.enableMicDevice(enable);
    }

    /**
     * 开启或关闭 ANS 功能
     * @param enable true：开启，false：不开启
     * @return 是否成功，true: 成功；false: 失败
     */
    public boolean enableNoiseSuppress(boolean enable) {
        return mZegoLiveRoom.enableNoiseSuppress(enable);
    }

    /**
     * 设置指定音频录制配置录制
     * @param sourceType 音频录制源类型，参见 {@link com.zego.zegoavkit2.ZegoConstants.ZegoAudioRecord}
     * @param channel    录制的通道数
     * @return true: 音频设置成功； false：音频设置失败
     */
    @Deprecated
    public boolean enableSelectedAudioRecord(int sourceType, int channel) {
        return mZegoLiveRoom.enableSelectedAudioRecord(sourceType, channel);
    }

    /**
     * 开启或关闭扬声器，将音频输出打开或关闭
     *
     * @param enable true：开启，false：不开启
     * @return true: 执行成功; false: 失败
     */
    public boolean enableSpeaker(boolean enable) {
        return mZegoLiveRoom.enableSpeaker(enable);
    }

    /**
     * 开启或关闭瞬态噪声抑制
     * @param enable 是否开启
     */
    public boolean enableTransientNoiseSuppress(boolean enable) {
        return mZegoLiveRoom.enableTransientNoiseSuppress(enable);
    }


    /**
     * 设置是否开启 VAD
     * @param enable false:关闭，true: 开启
     */
    public void enableVAD(boolean enable) {
        mZegoLiveRoom.enableVAD(enable);
    }

    /**
     * 获采集音量电平
     * @return 音量电平
     */
    public float getCaptureSoundLevel() {
        return mZegoLiveRoom.getCaptureSoundLevel();
    }

    /**
     * 获取流音量，包括推流、拉流
     * @param streamId 流 ID
     * @return 流音量
     */
    public float getSoundLevelOfStream(String streamId) {
        return mZegoLiveRoom.getSoundLevelOfStream(streamId);
    }

    /**
     * 初始化 SDK
     * @param appId                 即构派发的 appId
     * @param signKeyBytes  即构派发的 appKey byte[] 数组格式
     * @param context               Android 引用
     * @return 是否成功，true：成功；false：失败
     */
    public boolean initWithAppId(long appId, byte[] signKeyBytes, Context context) {
        // Callbacks are registered only after initSDK succeeds. On failure nothing is registered
        // and any DelegateImpl from an earlier successful call stays in place.
        boolean result = mZegoLiveRoom.initSDK(appId, signKeyBytes, context);
        if (result) {
            delegateImpl = new DelegateImpl();
            mZegoLiveRoom.setZegoRoomCallback(delegateImpl);
            mZegoLiveRoom.setZegoLiveEventCallback(delegateImpl);
            mZegoLiveRoom.setZegoDeviceEventCallback(delegateImpl);
            mZegoLiveRoom.setZegoLivePlayerCallback(delegateImpl);
            mZegoLiveRoom.setZegoLivePublisherCallback(delegateImpl);
            mZegoLiveRoom.setZegoLivePublisherExCallback(delegateImpl);
            mZegoLiveRoom.setZegoAudioRecordCallback(delegateImpl);
            mZegoLiveRoom.setZegoAVEngineCallback(delegateImpl);
            mZegoLiveRoom.setZegoIMCallback(delegateImpl);
            mZegoLiveRoom.setZegoAudioRouteCallback(delegateImpl);
            mZegoLiveRoom.setZegoNetTypeCallback(delegateImpl);
        }
        return result;
    }

    /**
     * 加入房间
     * @param roomId 房间 ID
     * @param loginCompletionCallback 回调
     * @return 是否成功，true：成功；false：失败
     */
    public boolean loginRoom(String roomId, ZegoLoginAudioRoomCallback loginCompletionCallback) {
        // An empty room ID is rejected before roomId is changed. After this check, roomId is
        // updated even if the engine later refuses the login.
        if (TextUtils.isEmpty(roomId)) {
            ZegoLiveRoom._logPrint(0, "[Jni_zegoaudioroom_sdk] roomId is empty, return.");
            return false;
        }

        this.roomId = roomId;
        System.currentTimeMillis();
        final ZegoLoginAudioRoomCallback delegate = loginCompletionCallback;
        // 角色 2：观众
        boolean result = mZegoLiveRoom.loginRoom(roomId, 2, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int _errorCode, ZegoStreamInfo[] streamInfoList) {
                // The app's completion callback is posted before HandleAddedStream posts its
                // stream notifications to the same handler. On the main thread the app therefore
                // learns the login result before it hears about the initial streams.
                if (delegate != null) {
                    mUIHandler.post(new Runnable() {
                        public void run() {
                            delegate.onLoginCompletion(_errorCode);
                        }
                    });
                }

                // Streams from a failed login are not handled, so playStreamSet is not filled and
                // nothing is played.
                if (_errorCode == 0) {
                    HandleAddedStream(streamInfoList, true);
                }
            }
        });

        // In automatic mode, publishing starts as soon as the login request is accepted, without
        // waiting for the completion callback. The stream ID is generated from the user ID and
        // time.
        if (!manualPublish && result) {
            _startPublish();
        }

        return result;
    }

    /**
     * 退出房间，调用logoutRoom, 会退出roomId对应的房间
     * @return true：执行成功；false：失败
     */
    public boolean logoutRoom() {
        // Clearing the ID without calling stopPublishing stops publish callbacks from reaching the
        // app, and the engine's own logout handles the stream. roomId is kept, so room events for
        // the old room still pass the filter.
        if (publishStreamId != null) {
            publishStreamId = null;
        }

        playStreamSet.clear();
        failedPlayStreamSet.clear();
        currentPublishStateCode = -1;

        return mZegoLiveRoom.logoutRoom();
    }

    /**
     * 暂停音频模块
     */
    public void pauseAudioModule() {
        // Pauses the engine module with the fixed value 12; resumeAudioModule passes the same
        // value to resume it.
        mZegoLiveRoom.pauseModule(12);
    }

    /**
     * 暂停指定模块
     * @param module {@link com.zego.zegoavkit2.ZegoConstants.ZegoModule}
     */
    public void pauseModule(int module) {
        mZegoLiveRoom.pauseModule(module);
    }

    /**
     * 重新拉取拉流失败的流
     * @param streamId 流 ID
     * @return 是否成功，true：成功；false：失败
     */
    public boolean restartPlayStream(String streamId) {
        // Only streams marked failed by onPlayStateUpdate can be restarted. The mark is not
        // cleared here; the next state report for the stream sets or clears it.
        if (!isStreamPlayFailed(streamId)) {
            ZegoLiveRoom._logPrint(0, "Jni_zegoaudioroom_sdk] streamId : %s not in failedPlayStreamSet, can't restartPlayStream", streamId);
            return false;
        }

        ZegoLiveRoom._logPrint(0, "[Jni_zegoaudioroom_sdk] restartPlayStream : %s", streamId);
        // The stored stream supplies the extra play info from the original startPlay or from a
        // later refresh. Without a stored entry the stream is started with no extra info.
        ZegoAudioStreamEx audioStream = playStreamSet.get(streamId);
        if (audioStream != null) {
            return mZegoLiveRoom.startPlayingStream(streamId, null, audioStream.getExtraPlayInfo());
        }
        return mZegoLiveRoom.startPlayingStream(streamId, null);
    }

    /**
     * 重新推流，当前推流状态码允许重新推流时才可以调用
     * @return 是否成功，true：成功；false：失败
     */
    public boolean restartPublishStream() {
        // The decision uses only the last reported state code. With no report yet the code is -1,
        // and the result depends on how ZegoError classifies that value. manualPublish is not
        // checked, so this also works in automatic mode.
        if (!isAllowedRestartPublish(currentPublishStateCode)) {
            ZegoLiveRoom._logPrint(0, "[Jni_zegoaudioroom_sdk] has publish, can't restartPublishStream currentPublishStateCode: %d", currentPublishStateCode);
            return false;
        }

        ZegoLiveRoom._logPrint(0, "[Jni_zegoaudioroom_sdk] restartPublishStream : %s", publishStreamId);
        // The old stream is stopped directly, without clearing publishStreamId. _startPublish then
        // replaces the ID with a freshly generated one, so the restarted stream never reuses an ID
        // the app passed to startPublish(String).
        mZegoLiveRoom.stopPublishing();
        return _startPublish();
    }

    /**
     * 播放流
     * @param streamId 流 ID
     * @return 是否成功，true：成功；false：失败
     */
    public boolean startPlay(String streamId) {
        return startPlay(streamId, null);
    }

    /**
     * 开始推流，manualPublish 标识为 true后才可以使用
     * @return 是否成功，true：成功；false：失败
     */
    public boolean startPublish() {
        // Works only in manual mode. A second call while a stream ID is set is rejected, so at
        // most one local stream is started at a time.
        if (!manualPublish) {
            ZegoLiveRoom._logPrint(0, "[Jni_zegoaudioroom_sdk] manual publish is false, can't publish stream");

            return false;
        }

        if (publishStreamId != null) {
            ZegoLiveRoom._logPrint(0, "[Jni_zegoaudioroom_sdk] is already publish, can't publish stream");
            return false;
        }

        return _startPublish();
    }

    /**
     * 停止播放流
     * @param streamId 流 ID
     * @return 是否成功，true：成功；false：失败
     */
    public boolean stopPlay(String streamId) {

        // Works only in manual mode. It returns true even when the stream was never tracked. The
        // map entry is removed before the engine stops playback, so state reports for the stream
        // arriving afterwards are dropped.
        if (!manualPlay) {
            ZegoLiveRoom._logPrint(0, "[Jni_zegoaudioroom_sdk] manual play is false, can't stop play stream");

            return false;
        }

        if (streamId == null || streamId.isEmpty()) {
            ZegoLiveRoom._logPrint(0, "[Jni_zegoaudioroom_sdk] streamId is empty");
            return false;
        }

        if (failedPlayStreamSet.containsKey(streamId)) {
            failedPlayStreamSet.remove(streamId);
        }

        if (playStreamSet.containsKey(streamId)) {
            playStreamSet.remove(streamId);
            mZegoLiveRoom.stopPlayingStream(streamId);
        }

        return true;
    }

    /**
     * 停止推流
     * 请在推流成功后调用
     * @return 是否成功，true：成功；false：失败
     */
    public boolean stopPublish() {

        // Works only in manual mode. _stopPublish returns the engine result only after both checks
        // pass, so a call with nothing published returns false and logs the reason.
        if (!manualPublish) {
            ZegoLiveRoom._logPrint(0, "[Jni_zegoaudioroom_sdk] manual publish is false, can't stop publish stream");
            return false;
        }

        if (publishStreamId == null) {
            ZegoLiveRoom._logPrint(0, "[Jni_zegoaudioroom_sdk] streamId is is null, can't stop publish stream");
            return false;
        }

        return _stopPublish();
    }

    /**
     * 切换房间
     * @param roomId      房间 ID
     * @param loginCompletionCallback 登录结果回调
     * @return 是否成功，true：成功；false：失败
     */
    public boolean switchRoom(String roomId, ZegoLoginAudioRoomCallback loginCompletionCallback) {
        // Validation and roomId handling match loginRoom, and the completion callback follows the
        // same order: the result is posted first, then the streams of the new room are handled.
        if (TextUtils.isEmpty(roomId)) {
            ZegoLiveRoom._logPrint(0, "[Jni_zegoaudioroom_sdk] switchRoom roomId is empty, return.");
            return false;
        }

        this.roomId = roomId;
        System.currentTimeMillis();
        final ZegoLoginAudioRoomCallback delegate = loginCompletionCallback;
        // 角色 2：观众
        boolean result = mZegoLiveRoom.switchRoom(roomId, "", 2, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int _errorCode, ZegoStreamInfo[] streamInfoList) {
                if (delegate != null) {
                    mUIHandler.post(new Runnable() {
                        public void run() {
                            delegate.onLoginCompletion(_errorCode);
                        }
                    });
                }

                if (_errorCode == 0) {
                    HandleAddedStream(streamInfoList, true);
                }
            }
        });

        // State from the previous room is reset only when the engine accepted the switch. The
        // previous publish ID is dropped without calling stopPublishing.
        if (result) {
            if (publishStreamId != null) {
                publishStreamId = null;
            }

            playStreamSet.clear();
            failedPlayStreamSet.clear();
            currentPublishStateCode = -1;
        }

        // Automatic mode starts publishing in the new room right away, using a newly generated
        // stream ID.
        if (!manualPublish && result) {
            _startPublish();
        }

        return result;
    }

    /**
     * 释放sdk及相关资源
     */
    public void unInit() {
        // manualPublish is reset but manualPlay is not. The app delegates listed here are cleared
        // before unInitSDK, so callbacks fired during teardown reach none of them.
        // publishStreamId, roomId and the publish state code keep their values.
        manualPublish = false;
        mAudioRoomDelegate = null;
        mAudioLiveEventDelegate = null;
        mAudioDeviceEventDelegate = null;
        mAudioLivePublisherDelegate = null;
        mAudioLivePublisherExDelegate = null;
        mAudioLivePlayerDelegate = null;
        mAudioLiveRecordDelegate = null;
        mAudioRouteDelegate = null;
        mNetTypeDelegate = null;
        mZegoLiveRoom.unInitSDK();
        playStreamSet.clear();
        failedPlayStreamSet.clear();
        delegateImpl = null;
    }

    /**
     * 更新自定义流信息
     *
     * @param newExtraInfo 新流自定义扩展信息
     * @return 是否成功，true：成功；false：失败
     */
    public boolean updateStreamExtraInfo(String newExtraInfo) {
        // A null or empty argument is replaced by an empty string before it is passed to the
        // engine.
        String extraInfo = newExtraInfo;
        if (TextUtils.isEmpty(newExtraInfo)) {
            extraInfo = "";
        }

        return mZegoLiveRoom.updateStreamExtraInfo(extraInfo);
    }

    /**
     * 设置指定录制音频环境
     * @param config 录制的配置
     * @return true: 音频设置成功； false：音频设置失败
     */
    public boolean enableSelectedAudioRecord(ZegoAudioRecordConfig config) {
        return mZegoLiveRoom.enableSelectedAudioRecord(config);
    }

    /**
     * 设置指定流的播放音量
     *
     * @param percent    播放音量百分比
     * @param streamId 指定流 ID
     * @return true：执行成功；false：执行失败。
     */
    public boolean setPlayVolume(int percent, String streamId) {
        // Sets the volume of one stream; the single-argument overload sets it for all streams.
        return mZegoLiveRoom.setPlayVolume(percent, streamId);
    }

    /**
     * 播放流
     * @param streamId 流 ID
     * @param extraPlayInfo 拉流时设置一些额外的属性，如：流的 CDN URL
     * @return 是否成功，true：成功；false：失败
     */
    public boolean startPlay(String streamId, ZegoStreamExtraPlayInfo extraPlayInfo) {
        // Works only in manual mode. The log message text mentions stopping, but this branch
        // refuses to start playback.
        if (!manualPlay) {
            ZegoLiveRoom._logPrint(0, "[Jni_zegoaudioroom_sdk] manual play is false, can't stop play stream");
            return false;
        }

        if (streamId == null || streamId.isEmpty()) {
            ZegoLiveRoom._logPrint(0, "[Jni_zegoaudioroom_sdk] streamId is empty, can't play");
            return false;
        }

        ZegoAudioStreamEx audioStream;
        // An untracked stream gets a placeholder holding only its ID. The placeholder makes play
        // state and quality callbacks pass the filter before the room reports the stream; a later
        // stream-add event then replaces it with full user info and keeps the extra play info.
        if (!playStreamSet.containsKey(streamId)) {
            audioStream = new ZegoAudioStreamEx();
            audioStream.setStreamId(streamId);

            playStreamSet.put(streamId, audioStream);
        } else {
            audioStream = playStreamSet.get(streamId);
        }

        // A tracked stream's extra play info is overwritten even when the new value is null, and
        // restartPlayStream then uses whatever is stored last.
        audioStream.setExtraPlayInfo(extraPlayInfo);
        return mZegoLiveRoom.startPlayingStream(streamId, null, extraPlayInfo);
    }

    /**
     * 开始推流
     * @param streamId 流 ID
     * @return 是否成功，true：成功；false：失败
     */
    public boolean startPublish(String streamId) {
        // The empty-ID check runs before the manual-mode check, so an empty ID is reported as
        // empty even in automatic mode. The ID is used as given, not generated.
        if (streamId == null || streamId.isEmpty()) {
            ZegoLiveRoom._logPrint(0, "[Jni_zegoaudioroom_sdk] streamId is empty, can't publish");
            return false;
        }

        if (!manualPublish) {
            ZegoLiveRoom._logPrint(0, "[Jni_zegoaudioroom_sdk] manual publish is false, can't publish stream");

            return false;
        }

        if (publishStreamId != null) {
            ZegoLiveRoom._logPrint(0, "[Jni_zegoaudioroom_sdk] is already publish, can't publish stream");
            return false;
        }

        return _startPublish(streamId);
    }

    /**
     * 恢复音频模块
     */
    public void resumeAudioModule() {
        mZegoLiveRoom.resumeModule(12);
    }

    /**
     * 恢复暂停的模块
     * @param module {@link com.zego.zegoavkit2.ZegoConstants.ZegoModule}
     */
    public void resumeModule(int module) {
        mZegoLiveRoom.resumeModule(module);
    }

    /**
     * 发送大房间消息
     * @param category       消息分类：欢迎、点赞、弹幕、礼物、文字
     * @param type           消息类型：如富文本、纯文本
     * @param content        消息内容
     * @param callback       发送结果的回调
     * @return true：执行成功；false：失败。
     */
    public boolean sendBigRoomMessage(int category, int type, String content, ZegoBigRoomMessageDelegate callback) {
        return mZegoLiveRoom.sendBigRoomMessage(category, type, content, callback);
    }

    /**
     * 发送自定义信令
     * @param toUserList 用户列表
     * @param content    开发者发送的信令内容
     * @param sendCustomCommandCallback 发送自定义信令的结果回调
     * @return true：执行成功; false: 失败
     */
    public boolean sendCustomCommand(ZegoUser[] toUserList, String content, ZegoCustomCommandDelegate sendCustomCommandCallback) {
        return mZegoLiveRoom.sendCustomCommand(toUserList, content, sendCustomCommandCallback);
    }

    /**
     * 发送房间消息
     *
     * @param category       消息分类：欢迎、点赞、弹幕、礼物、文字
     * @param type           消息类型：如富文本、纯文本
     * @param content        消息内容
     * @param callback  消息发送完成后通知发送结果
     * @return true：执行成功；false：失败。
     */
    public boolean sendRoomMessage(int category, int type, String content, ZegoRoomMessageDelegate callback) {
        return mZegoLiveRoom.sendRoomMessage(category, type, content, callback);
    }

    /**
     * 设置回音消除模式
     * @param mode 回音消除模式
     */
    public void setAECMode(int mode) {
        mZegoLiveRoom.setAECMode(mode);
    }

    /**
     * 设置音视频引擎事件回调
     * @param audioAVEngineDelegate ZegoAudioAVEngineDelegate
     */
    public void setAudioAVEngineDelegate(ZegoAudioAVEngineDelegate audioAVEngineDelegate) {
        this.mAudioAVEngineDelegate = audioAVEngineDelegate;
    }

    /**
     * 设置音频码率
     * @param bitrate 码率
     * @return 是否成功，true: 成功；false: 失败
     */
    public boolean setAudioBitrate(int bitrate) {
        return mZegoLiveRoom.setAudioBitrate(bitrate);
    }

    /**
     * 设置采集和编码的声道数
     * @param channelCount ZegoAudioChannels {@link com.zego.zegoavkit2.ZegoConstants.ZegoAudioChannel}
     */
    public void setAudioChannelCount(int channelCount) {
        mZegoLiveRoom.setAudioChannelCount(channelCount);
    }

    /**
     * 设置音频设备回调
     * @param audioDeviceEventDelegate ZegoAudioDeviceEventDelegate
     */
    public void setAudioDeviceEventDelegate(ZegoAudioDeviceEventDelegate audioDeviceEventDelegate) {
        this.mAudioDeviceEventDelegate = audioDeviceEventDelegate;
    }

    /**
     * Static: the device choice is made on the engine class, not on this instance's engine.
     */
    @TargetApi(23)
    /**
     * 进行设备选择，特指选择麦克风，扬声器
     * @param deviceType deviceType 设备类型，分为输入/输出设备
     * @param devID 设备 ID
     * @return true: 成功; false: 失败
     */
    public static boolean setAudioDevice(int deviceType, String devID) {
        return ZegoLiveRoom.setAudioDevice(deviceType, devID);
    }

    /**
     * 设置音频设备使用的模式，音频管理
     * @param mode 音频模式
     */
    public static void setAudioDeviceMode(int mode) {
        ZegoLiveRoom.setAudioDeviceMode(mode);
    }

    /**
     * 设置音频均衡器增益
     * @param step 频带索引
     * @param gain 增益值
     * @return true：调用成功；false：调用失败
     */
    @Deprecated
    public boolean setAudioEqualizerGain(int step, float gain) {
        return mZegoLiveRoom.setAudioEqualizerGain(step, gain);
    }

    /**
     * 设置音频事件回调
     * @param audioLiveEventDelegate ZegoAudioLiveEventDelegate
     */
    public void setAudioLiveEventDelegate(ZegoAudioLiveEventDelegate audioLiveEventDelegate) {
        this.mAudioLiveEventDelegate = audioLiveEventDelegate;
    }

    /**
     * 设置拉流事件回调
     * @param audioLivePlayerDelegate ZegoAudioLivePlayerDelegate
     */
    public void setAudioPlayerDelegate(ZegoAudioLivePlayerDelegate audioLivePlayerDelegate) {
        this.mAudioLivePlayerDelegate = audioLivePlayerDelegate;
    }

    /**
     * 设置用于处理原始音频数据的回调接口
     * 此接口设置的回调将会在接收到远端音频数据之后触发
     *
     * @param callback 音频后置处理回调接口 参见 ZegoAudioPostpDelegate
     * @param config   指定回调参数 参见 ZegoExtPrepSet
     */
    public void setAudioPostpDelegate(ZegoAudioPostpDelegate callback, ZegoExtPrepSet config) {
        // Passed straight to the engine, so this wrapper's DelegateImpl doesn't filter or see
        // these audio callbacks.
        mZegoLiveRoom.setAudioPostpCallback(callback, config);
    }

    /**
     * 设置用于处理原始音频数据的回调接口
     * 此接口设置的回调将会在采集到的音频数据传入编码器之前调用
     * @param callback 音频预处理回调接口 参见 ZegoAudioPrepDelegate2
     * @param config   指定回调参数 参见 ZegoExtPrepSet
     */
    public void setAudioPrepDelegate(ZegoAudioPrepDelegate2 callback, ZegoExtPrepSet config) {
        mZegoLiveRoom.setAudioPrepCallback(callback, config);
    }

    /**
     * 设置推流事件回调
     * @param audioLivePublisherDelegate ZegoAudioLivePublisherDelegate
     */
    public void setAudioPublisherDelegate(ZegoAudioLivePublisherDelegate audioLivePublisherDelegate) {
        this.mAudioLivePublisherDelegate = audioLivePublisherDelegate;
    }

    /**
     * 设置推流事件回调
     * @param audioLivePublisherExDelegate ZegoAudioLivePublisherExDelegate
     */
    public void setAudioPublisherExDelegate(ZegoAudioLivePublisherExDelegate audioLivePublisherExDelegate) {
        this.mAudioLivePublisherExDelegate = audioLivePublisherExDelegate;
    }

    /**
     * 录制回调,配置录制参数后，才有数据回调
     * @param audioLiveRecordDelegate ZegoAudioLiveRecordDelegate
     */
    public void setAudioRecordDelegate(ZegoAudioLiveRecordDelegate audioLiveRecordDelegate) {
        this.mAudioLiveRecordDelegate = audioLiveRecordDelegate;
    }

    /**
     * 设置直播间事件回调
     * @param audioRoomDelegate ZegoAudioRoomDelegate
     */
    public void setAudioRoomDelegate(ZegoAudioRoomDelegate audioRoomDelegate) {
        this.mAudioRoomDelegate = audioRoomDelegate;
    }

    /**
     * 设置是否使用内置扬声器播放声音
     * @param enable true：内置扬声器播放，false：外置扬声器播放
     * @return true：执行成功；false：执行失败。
     */
    public boolean setBuiltinSpeakerOn(boolean enable) {
        return mZegoLiveRoom.setBuiltInSpeakerOn(enable);
    }

    /**
     * 设置采集音量
     * @param percent 音量百分比
     */
    public void setCaptureVolume(int percent) {
        mZegoLiveRoom.setCaptureVolume(percent);
    }

    /**
     * 设置自定义 token
     * @param token token
     */
    public void setCustomToken(String token) {
        mZegoLiveRoom.setCustomToken(token);
    }

    /**
     * 设置延迟模式
     * @param zegoAVAPIMode 延迟模式
     */
    public void setLatencyMode(int zegoAVAPIMode) {
        mZegoLiveRoom.setLatencyMode(zegoAVAPIMode);
    }

    /**
     * 设置调节耳返音量
     * @param percent 耳返音量
     */
    public void setLoopbackVolume(int percent) {
        mZegoLiveRoom.setLoopbackVolume(percent);
    }

    /**
     * @param manualPlay 是否开始手动播放，true手动，false自动
     */
    public void setManualPlay(boolean manualPlay) {
        // The new value applies to the next stream add or delete and to later startPlay or
        // stopPlay calls. Streams that automatic mode already started keep playing after switching
        // to manual.
        ZegoLiveRoom._logPrint(0, "[Jni_zegoaudioroom_sdk] setManualPlay manual: %b", manualPlay);
        this.manualPlay = manualPlay;
    }

    /**
     * @param manualPublish 是否开始手动推流，true手动，false自动
     */
    public void setManualPublish(boolean manualPublish) {
        // Takes effect at the next loginRoom or switchRoom, and immediately for startPublish and
        // stopPublish, which check it on every call.
        ZegoLiveRoom._logPrint(0, "[Jni_zegoaudioroom_sdk] setManualPublish manual: %b", manualPublish);

        this.manualPublish = manualPublish;
    }

    /**
     * 设置噪声抑制模式
     * @param mode 噪声抑制模式
     * @return true：设置成功；false：设置失败
     */
    public boolean setNoiseSuppressMode(int mode) {
        return mZegoLiveRoom.setNoiseSuppressMode(mode);
    }

    /**
     * 播放所有流的音量
     * @param percent 播放音量百分比
     */
    public void setPlayVolume(int percent) {
        // Applies one volume to all playing streams, unlike the per-stream overload.
        mZegoLiveRoom.setPlayVolume(percent);
    }

    /**
     * 设置自定义流路径的音频流控阀值
     *
     * @hide
     * @param lowLimit  接收缓冲区大小低界（ms），低于该值时，使用低流控
     * @param highLimit 接收缓冲区大小高界（ms），低于该值时，使用中流控，大于该值时，使用高流控
     * @return true：执行成功；false：执行失败。
     */
    public boolean setRecvBufferLevelLimit(int lowLimit, int highLimit, String streamId) {
        // The stream ID argument selects which stream the buffer limits apply to and is passed to
        // the engine unchanged.
        return mZegoLiveRoom.setRecvBufferLevelLimit(lowLimit, highLimit, streamId);
    }

    /**
     * 开启用户状态更新推送
     * @param enable true:开启，false:关闭
     */
    public void setUserStateUpdate(boolean enable) {
        // Passes a fixed true as the first room-config argument and the caller's flag as the
        // second; user updates then reach the app through onUserUpdate.
        mZegoLiveRoom.setRoomConfig(true, enable);
    }
}
