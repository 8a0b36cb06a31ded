/*
 * Processes engine notifications on this Handler's thread, dispatching on msg.what. A join notice
 * marks the manager as in the room and, if needRecord is set, starts recording to a timestamped
 * .aac file under the app's external-storage folder. A volume indication rebuilds the manager's
 * speakQueueMembersPosition list from the speaking uids and posts it as a SPEAK_STATE_CHANGE
 * event. Along the way it switches the local user to audience or mutes remote speakers who hold no
 * mic.
 */
package com.dratavan.xchat_android_core.manager.agora;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AudioEngineManager;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.io.File;

public class RtcEngineHandler extends Handler {

    /**
     * Message codes shared with EngineEventHandler, which sets msg.what to these values.
     */
    public static int notifyJoinAvRoom = 0;
    public static int onAudioVolumeIndication = 1;
    public static int onUserMuteAudio = 2;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        RtcEngineManager rtcEngineManager = RtcEngineManager.get();
        if (rtcEngineManager == null)
            return;
        if (msg.what == notifyJoinAvRoom) {
            rtcEngineManager.inRoom = true;
            //开启录音
            if (rtcEngineManager.needRecord && rtcEngineManager.mRtcEngine != null) {
                rtcEngineManager.mRtcEngine.startAudioRecording(Environment.getExternalStorageDirectory() + File.separator
                        + BasicConfig.INSTANCE.getAppContext().getPackageName()
                        + "/audio/" + System.currentTimeMillis() + ".aac", 0);
            }
        } else if (msg.what == onAudioVolumeIndication) {
            // msg.obj holds the array passed in by EngineEventHandler.onAudioVolumeIndication.
            IRtcEngineEventHandler.AudioVolumeInfo[] speakers = (IRtcEngineEventHandler.AudioVolumeInfo[]) msg.obj;
            // Without a current room nothing happens, and the previous position list is left as it
            // was.
            if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
                return;
            }
            //说话位置列表清空
            if (rtcEngineManager.speakQueueMembersPosition.size() > 0) {
                // The list is cleared before the empty check, so a null or empty speakers array
                // clears it but posts no event.
                rtcEngineManager.speakQueueMembersPosition.clear();
            }
            //本地或者其他人说话音量变化通知
            if (speakers == null || speakers.length == 0) return;
            for (int i = 0, size = speakers.length; i < size; i++) {
                long uid;
                // uid 0 denotes the local user in volume reports; it is replaced with the uid
                // stored at join success.
                if (speakers[i].uid == 0) {
                    uid = rtcEngineManager.uid;
                } else {
                    uid = speakers[i].uid;
                }
                int position = AvRoomDataManager.get().getMicPosition(uid);//-1为公共频道麦位
                // Integer.MIN_VALUE from getMicPosition means the uid holds no mic. The room owner
                // of a light-chat room is given POSITION_BOSS_MIC instead, so they count as
                // speaking without a mic.
                if (uid == AvRoomDataManager.get().mCurrentRoomInfo.getUid()) {//房主
                    if (AvRoomDataManager.get().mCurrentRoomInfo.getType() == RoomInfo.ROOM_TYPE_LIGHT_CHAT
                            && position == Integer.MIN_VALUE) {
                        position = AvRoomDataManager.POSITION_BOSS_MIC;
                    }
                }
                //该uid不存在麦位列表中,且为当前用户,添加自己角色为观众
                if (position == Integer.MIN_VALUE && uid == AuthModel.get().getCurrentUid()) {
                    AudioEngineManager.get().setRole(Constants.CLIENT_ROLE_AUDIENCE);
                }
                //该uid不存在麦位列表中,且不为当前用户,远端静音
                else if (position == Integer.MIN_VALUE && uid != AuthModel.get().getCurrentUid()) {
                    AudioEngineManager.get().setRemoteMute(uid, true);
                }


                if (position != Integer.MIN_VALUE) {
                    rtcEngineManager.speakQueueMembersPosition.add(position);
                }
            }
            // The event is posted even when no speaker held a mic, in which case it carries an
            // empty list.
            IMNetEaseManager.get().getChatRoomEventObservable()
                    .onNext(new RoomEvent().setEvent(RoomEvent.SPEAK_STATE_CHANGE)
                            .setMicPositionList(rtcEngineManager.speakQueueMembersPosition));
        }
    }
}
