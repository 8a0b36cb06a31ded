package com.dratavan.erban.avroom.adapter;

import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;

/**
 * Taps in a mic seat (its up, lock and avatar images) and on the room topic views, keyed by seat
 * position.
 */
public interface MicActionListener {
    void onRoomDescClick();

    void onLockBtnClick(int position);

    void onUpMicBtnClick(int position, MicMemberInfo micMemberInfo);

    void onAvatarBtnClick(int position);
}
