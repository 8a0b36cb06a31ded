/*
 * Reopens the current room when a broadcast arrives by starting AVRoomActivity with the uid of
 * AvRoomDataManager's current RoomInfo.
 */
package com.dratavan.erban.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // With no current room the broadcast is ignored and nothing is started.
        if (mCurrentRoomInfo != null) {
            AVRoomActivity.startRoom(context, mCurrentRoomInfo.getUid());
        }
    }
}
