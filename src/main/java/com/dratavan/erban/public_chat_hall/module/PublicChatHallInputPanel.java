package com.dratavan.erban.public_chat_hall.module;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dratavan.erban.public_chat_hall.activity.PublicChatHallAitFriendsActivity;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

/**
 * The hall's input: what is typed goes out as a chat room message of the hall; the send button
 * is live only while there is something to send. A typed "@" opens the friends to mention
 * (PublicChatHallAitFriendsActivity), whose picks the hall's fragment writes in as "@name ".
 */
public class PublicChatHallInputPanel extends InputPanel {

    public PublicChatHallInputPanel(Container container, View view, List<BaseAction> actions, boolean isTextAudioSwitchShow) {
        super(container, view, actions, isTextAudioSwitchShow);
        sendMessageButton.setOnClickListener(v -> sendText());
        messageEditText.addTextChangedListener(new TextWatcher() {
            /** Where the user has just typed "@", or -1. */
            private int aitAt = -1;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                aitAt = count == 1 && s.charAt(start) == '@' ? start : -1;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (aitAt >= 0) {
                    // The "@" gives way to the picked friends' "@name ".
                    int at = aitAt;
                    aitAt = -1;
                    s.delete(at, at + 1);
                    PublicChatHallAitFriendsActivity.start(container.activity);
                }
                updateSendButton();
            }
        });
        updateSendButton();
    }

    private void sendText() {
        String text = messageEditText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(container.account, text);
        if (container.proxy.sendMessage(message)) {
            messageEditText.setText("");
        }
    }

    /** Closes the keyboard, the emoji and the actions. */
    public void hideAll() {
        hideInputMethod();
        collapse(true);
    }

    public void updateSendButton() {
        sendMessageButton.setEnabled(!TextUtils.isEmpty(messageEditText.getText().toString().trim()));
    }

    public void updateUserInfo() {
        updateSendButton();
    }

    /** Whether the text being typed already mentions name. */
    public boolean containsAitName(String name) {
        return messageEditText.getText().toString().contains("@" + name);
    }
}
