package com.dratavan.erban.avroom.widget;

import android.view.View;

/**
 * A long press on a message of the room's message list: the view pressed and the sender's
 * account and nick.
 */
public interface MessageLongClickListener {
    void onMessageLongClick(View view, String account, String nick);
}
