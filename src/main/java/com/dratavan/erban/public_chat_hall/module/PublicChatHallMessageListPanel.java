/*
 * Holds the hall's message list and its new-message tip. Sent messages are added and scrolled to
 * at once. Incoming messages are added, but they scroll into view only if the list was already at
 * the bottom and the panel is not paused; otherwise the tip shows. Tapping the tip scrolls down
 * and hides it. reload and onDestroy clear the list.
 */
package com.dratavan.erban.public_chat_hall.module;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.chat.event.MessageClickEvent;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The hall's messages, newest at the bottom: the sender's nick and the text. Tapping the sender
 * asks the hall for their card.
 */
public class PublicChatHallMessageListPanel {

    /**
     * Replaced by reload, so it follows the chat the panel currently shows.
     */
    private Container container;
    private final RecyclerView messageListView;
    /**
     * May be null when the layout lacks the view, so every use is guarded.
     */
    private final View newMessageTip;
    private final BaseQuickAdapter<ChatRoomMessage, BaseViewHolder> adapter;
    /**
     * Set by onPause and cleared by onResume; while paused, incoming messages never auto-scroll.
     */
    private boolean paused;

    public PublicChatHallMessageListPanel(Container container, View rootView) {
        this.container = container;
        messageListView = rootView.findViewById(R.id.messageListView);
        newMessageTip = rootView.findViewById(R.id.iv_bottom_new_message);
        messageListView.setLayoutManager(new LinearLayoutManager(container.activity));
        adapter = new BaseQuickAdapter<ChatRoomMessage, BaseViewHolder>(R.layout.item_message_public_chat_hall, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ChatRoomMessage item) {
                // Messages without an extension, or with an empty sender nick, show the sender
                // account instead.
                String nick = item.getChatRoomMessageExtension() == null ? null
                        : item.getChatRoomMessageExtension().getSenderNick();
                helper.setText(R.id.message_item_nickname, TextUtils.isEmpty(nick) ? item.getFromAccount() : nick);
                FrameLayout body = helper.getView(R.id.message_item_content);
                // The content frame is emptied first, because a reused row would otherwise stack
                // another text view on top of the old one.
                body.removeAllViews();
                TextView text = new TextView(body.getContext());
                text.setText(item.getContent());
                body.addView(text);
                // Both the portrait and the nickname post the same event with this row's message;
                // the hall's listener opens the card.
                View.OnClickListener openCard = v -> EventBus.getDefault()
                        .post(new MessageClickEvent(v.getContext(), item));
                helper.getView(R.id.message_item_portrait_left).setOnClickListener(openCard);
                helper.getView(R.id.message_item_nickname).setOnClickListener(openCard);
            }
        };
        messageListView.setAdapter(adapter);
        // The tip starts hidden and only appears when incoming messages are held off screen.
        if (newMessageTip != null) {
            newMessageTip.setVisibility(View.GONE);
            newMessageTip.setOnClickListener(v -> scrollToBottom());
        }
    }

    /**
     * Clears all messages when the panel is pointed at another chat.
     */
    public void reload(Container container) {
        this.container = container;
        adapter.setNewData(new ArrayList<>());
    }

    public void onMsgSend(ChatRoomMessage message) {
        adapter.addData(message);
        scrollToBottom();
    }

    public void onIncomingMessage(List<ChatRoomMessage> messages) {
        // The bottom is checked before adding, since after adding, the list is no longer at the
        // bottom. For example, a reader scrolled up sees the tip rather than being moved.
        boolean atBottom = !messageListView.canScrollVertically(1);
        adapter.addData(messages);
        // If the panel is paused while at the bottom, the messages are still added and the tip is
        // shown.
        if (atBottom && !paused) {
            scrollToBottom();
        } else if (newMessageTip != null) {
            newMessageTip.setVisibility(View.VISIBLE);
        }
    }

    public void scrollToBottom() {
        // With an empty list nothing scrolls, but the tip is still hidden.
        if (adapter.getItemCount() > 0) {
            messageListView.scrollToPosition(adapter.getItemCount() - 1);
        }
        if (newMessageTip != null) newMessageTip.setVisibility(View.GONE);
    }

    /**
     * The panel never handles back itself, so back always goes to the caller.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    /**
     * Only the adapter's data is cleared; the listeners set in the constructor stay in place.
     */
    public void onDestroy() {
        adapter.setNewData(new ArrayList<>());
    }
}
