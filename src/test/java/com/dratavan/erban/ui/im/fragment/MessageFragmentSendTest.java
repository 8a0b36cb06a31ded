/*
 * Checks under Robolectric that a reply typed in a private chat's input box and sent with the send
 * button appears in the chat list and is stored for the conversation. The IM is logged in as 1001,
 * and a message from 1002 arrives before the page opens, so the list starts with one item and the
 * sent reply makes two.
 */
package com.dratavan.erban.ui.im.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** In a private chat the user types a reply and sends it: it shows under the other's message and reaches the IM. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageFragmentSendTest {

    @Test
    public void typedTextIsSentAndShown() {
        ChatTestSession.logInIm("1001");
        ChatTestSession.receive("1002", SessionTypeEnum.P2P, "1002", "hello");

        MessageFragment fragment = ChatTestSession.chatPage("1002");
        RecyclerView list = fragment.getView().findViewById(R.id.messageListView);
        // The received "hello" is the only item before sending, so the count of 2 below means
        // exactly one new message.
        assertEquals(1, list.getAdapter().getItemCount());

        ((EditText) fragment.getView().findViewById(R.id.nim_input_edit)).setText("hi there");
        fragment.getView().findViewById(R.id.nim_input_send).performClick();
        // Runs what the send click posted to the main looper, so the adapter holds the new message
        // before its count is read.
        ShadowLooper.idleMainLooper();

        assertEquals(2, list.getAdapter().getItemCount());
        // The reply is the second entry stored for 1002 (index 1, after "hello"), which shows it
        // was stored for the conversation and not only added to the list.
        assertEquals("hi there", ChatTestSession.stored(1002, 2).get(1).getContent());
    }
}
