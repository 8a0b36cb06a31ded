package com.dratavan.erban.chat.event;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A message's sender (its avatar or name) was tapped in a chat list; the chat screen shows that
 * user's card.
 */
public class MessageClickEvent {
    private final Context context;
    private final IMMessage message;

    public MessageClickEvent(Context context, IMMessage message) {
        this.context = context;
        this.message = message;
    }

    public Context getContext() {
        return context;
    }

    public IMMessage getMessage() {
        return message;
    }
}
