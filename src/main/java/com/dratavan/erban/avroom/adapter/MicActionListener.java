package com.dratavan.erban.avroom.adapter;

import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;

/**
 * Callbacks for changes to the microphone queue, keyed by seat position.
 */
public interface MicActionListener {
    void onMicListChanged();

    void onMicLeft(int position);

    void onMicMemberChanged(int position, MicMemberInfo micMemberInfo);

    void onMicPositionCleared(int position);
}
