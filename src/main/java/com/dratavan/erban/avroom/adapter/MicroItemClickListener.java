package com.dratavan.erban.avroom.adapter;

import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;

/**
 * What a room page does on a tap in the mic seats. The seat adapters report taps as
 * MicActionListener calls (up image, lock image, avatar, room topic views); each is joined here
 * to the page's action for it.
 */
public interface MicroItemClickListener extends MicActionListener {

    /** The avatar of a seat: shows the seat user's card. */
    void onMicroItemClick(int position);

    /** The up image of a seat: goes on that mic, or shows the owner's menu for it. */
    void onMicPositionClick(int position, MicMemberInfo micMemberInfo);

    /** The lock image of a seat. */
    void onUnlockMicClick(int position);

    /** The room topic, type or edit views. */
    void onRoomTopicClick();

    @Override
    default void onUpMicBtnClick(int position, MicMemberInfo micMemberInfo) {
        onMicPositionClick(position, micMemberInfo);
    }

    @Override
    default void onLockBtnClick(int position) {
        onUnlockMicClick(position);
    }

    @Override
    default void onAvatarBtnClick(int position) {
        onMicroItemClick(position);
    }

    @Override
    default void onRoomDescClick() {
        onRoomTopicClick();
    }
}
