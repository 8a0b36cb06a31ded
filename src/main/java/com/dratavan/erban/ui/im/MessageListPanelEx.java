/*
 * Keeps one session's messages in a list that backs a MsgAdapter on a RecyclerView. The
 * constructor wires the view and the observers, then loads the latest page. After that, the chat
 * screen pushes incoming, sent and handled messages in, while two observers track status changes
 * and messages added elsewhere. The push and observer paths add only messages whose session type
 * and id match the container, and they skip uuids already present. History results pass through
 * the container's proxy when it implements MessageFilter. onDestroy must be called to unregister
 * the observers.
 */
package com.dratavan.erban.ui.im;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.helper.MsgBkImageView;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.room.event.MessageSizeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话消息列表面板：读取本地历史（下拉取更早的），接收新消息、发出的消息和状态变化，
 * 并把当前条数以 MessageSizeEvent 告诉聊天页（首条消息的限制据此判断）。
 */
public class MessageListPanelEx {
    /**
     * Page size of each history query; a page shorter than this ends fetching older messages.
     */
    private static final int LOAD_COUNT = 20;

    /** The screen that holds the panel may drop messages it does not want shown. */
    public interface MessageFilter {
        List<IMMessage> filterMessages(List<IMMessage> messages);
    }

    private Container container;
    private final View rootView;
    private final boolean recordOnly;
    private final boolean remote;
    /**
     * The message the first load reads back from and keeps in the list. When it is null, an empty
     * message with time 0 is used instead.
     */
    private IMMessage anchor;

    private RecyclerView messageListView;
    /**
     * Passed to the adapter, so every change here must be followed by a notify call.
     */
    private final List<IMMessage> items = new ArrayList<>();
    private MsgAdapter adapter;

    public MessageListPanelEx(Container container, View rootView, IMMessage anchor, boolean recordOnly, boolean remote) {
        this.container = container;
        this.rootView = rootView;
        this.anchor = anchor;
        this.recordOnly = recordOnly;
        this.remote = remote;
        init();
    }

    private void init() {
        messageListView = rootView.findViewById(R.id.messageListView);
        messageListView.setLayoutManager(new LinearLayoutManager(container.activity));
        messageListView.setHasFixedSize(false);
        // Any scroll or drag asks the container to collapse the input panel.
        messageListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    container.proxy.shouldCollapseInputPanel();
                }
            }
        });
        adapter = new MsgAdapter(messageListView, items, container);
        adapter.setEventListener(new MsgItemEventListener());
        // Pulling to the top triggers loadOlder, whose result goes back through fetchMoreEnd or
        // fetchMoreComplete.
        adapter.setOnFetchMoreListener(this::loadOlder);
        messageListView.setAdapter(adapter);
        // Registered here and unregistered only in onDestroy.
        registerObservers(true);
        loadFirst();
    }

    public boolean isSessionMode() {
        // True only for a live session, which is neither a record view nor a remote one.
        return !recordOnly && !remote;
    }

    public void reload(Container container, IMMessage anchor) {
        this.container = container;
        this.anchor = anchor;
        // Emptied first because loadFirst inserts its page at the front, above anything still in
        // the list.
        items.clear();
        adapter.notifyDataSetChanged();
        loadFirst();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        registerObservers(false);
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onInputPanelExpand() {
        scrollToBottom();
    }

    public void setChattingBackground(String uriString, int color) {
        MsgBkImageView background = rootView.findViewById(R.id.message_activity_background);
        if (background != null) {
            background.setBackground(uriString, color);
        }
    }

    /** Messages just received: those of this session are added in time order. */
    public void onIncomingMessage(List<IMMessage> messages) {
        // Read before adding, so a user who was at the bottom follows the new messages, while one
        // reading older ones is not moved.
        boolean atBottom = isLastItemVisible();
        boolean added = false;
        for (IMMessage message : messages) {
            if (isMyMessage(message) && indexOf(message.getUuid()) < 0) {
                items.add(message);
                added = true;
            }
        }
        if (added) {
            // New messages may be older than ones already listed, so the whole list is re-sorted
            // by time.
            sortByTime();
            adapter.notifyDataSetChanged();
            if (atBottom) {
                scrollToBottom();
            }
        }
    }

    public void onIncomingHandled() {
        adapter.notifyDataSetChanged();
        // Posts the current count even when nothing new was added.
        EventBus.getDefault().post(new MessageSizeEvent(items.size()));
    }

    public void onMsgSend(IMMessage message) {
        if (!isMyMessage(message)) {
            return;
        }
        // A message already listed is not added again, but the list still scrolls and the count is
        // still posted.
        if (indexOf(message.getUuid()) < 0) {
            items.add(message);
            adapter.notifyItemInserted(items.size() - 1);
        }
        scrollToBottom();
        EventBus.getDefault().post(new MessageSizeEvent(items.size()));
    }

    public void receiptReceived() {
        adapter.notifyDataSetChanged();
    }

    public void refreshMessageList() {
        adapter.notifyDataSetChanged();
    }

    public int getItemIndex(String uuid) {
        return indexOf(uuid);
    }

    public void refreshViewHolderByIndex(int index) {
        // Out-of-range indexes, including -1 from getItemIndex, are ignored.
        if (index >= 0 && index < items.size()) {
            adapter.notifyItemChanged(index);
        }
    }

    public IMMessage findMessageByUuid(String uuid) {
        int index = indexOf(uuid);
        return index < 0 ? null : items.get(index);
    }

    public void removeMessage(IMMessage message) {
        if (message != null) {
            adapter.deleteItem(message);
        }
    }

    public void scrollToBottom() {
        if (!items.isEmpty()) {
            messageListView.scrollToPosition(items.size() - 1);
        }
    }

    private void loadFirst() {
        // With no anchor, an empty message of this session with time 0 is the starting point of
        // the query.
        IMMessage from = anchor != null ? anchor
                : MessageBuilder.createEmptyMessage(container.account, container.sessionType, 0);
        // Asks the local store for up to 20 messages older than the anchor, in ascending order.
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(from, QueryDirectionEnum.QUERY_OLD, LOAD_COUNT, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (code == ResponseCode.RES_SUCCESS && result != null) {
                            List<IMMessage> shown = filter(result);
                            // Inserted at the front, so messages added while the query ran stay
                            // below this older page.
                            items.addAll(0, shown);
                            // The query reads messages older than the anchor, so the anchor is
                            // appended at the end unless it is already there.
                            if (anchor != null && indexOf(anchor.getUuid()) < 0) {
                                items.add(anchor);
                            }
                            adapter.notifyDataSetChanged();
                            scrollToBottom();
                        }
                        // Posted on failure too, in which case it carries the count already in the
                        // list.
                        EventBus.getDefault().post(new MessageSizeEvent(items.size()));
                    }
                });
    }

    /** Pulled down to the top: older messages of the session go above. */
    private void loadOlder() {
        // With an empty list, the query starts from an empty message with time 0, as the first
        // load does.
        IMMessage first = items.isEmpty()
                ? MessageBuilder.createEmptyMessage(container.account, container.sessionType, 0) : items.get(0);
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(first, QueryDirectionEnum.QUERY_OLD, LOAD_COUNT, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // A null result counts as an empty page and ends fetching.
                        List<IMMessage> older = result == null ? new ArrayList<>() : filter(result);
                        // If 12 messages come back, nothing older remains and fetching ends; if 20
                        // come back, there may be more. A filter that drops some of a full page
                        // also ends fetching.
                        if (older.size() < LOAD_COUNT) {
                            adapter.fetchMoreEnd(older);
                        } else {
                            adapter.fetchMoreComplete(older);
                        }
                    }
                });
    }

    private List<IMMessage> filter(List<IMMessage> messages) {
        // Without a filtering proxy, the list is returned unchanged.
        if (container.proxy instanceof MessageFilter) {
            return ((MessageFilter) container.proxy).filterMessages(messages);
        }
        return messages;
    }

    private boolean isMyMessage(IMMessage message) {
        // Matches on both session type and account, so a message of another session type with the
        // same id is not taken.
        return message.getSessionType() == container.sessionType
                && message.getSessionId() != null
                && message.getSessionId().equals(container.account);
    }

    /**
     * Linear scan by uuid; returns -1 when the uuid is absent.
     */
    private int indexOf(String uuid) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUuid().equals(uuid)) {
                return i;
            }
        }
        return -1;
    }

    private void sortByTime() {
        // List.sort is stable, so messages with the same time keep their order.
        items.sort((a, b) -> Long.compare(a.getTime(), b.getTime()));
    }

    private boolean isLastItemVisible() {
        RecyclerView.LayoutManager manager = messageListView.getLayoutManager();
        // An empty list or an unknown layout counts as being at the bottom, so the first messages
        // scroll into view.
        if (!(manager instanceof LinearLayoutManager) || items.isEmpty()) {
            return true;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // last is -1 when no row is laid out, and that case also counts as being at the bottom.
        return last < 0 || last >= items.size() - 1;
    }

    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, register);
        MessageListPanelHelper.getInstance().registerObserver(localMessageObserver, register);
    }

    /** A message's state changed (sent, failed, read): its row is redrawn. */
    private final Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            int index = indexOf(message.getUuid());
            if (index >= 0) {
                // The observed object replaces the stored one, so the row shows its new state.
                items.set(index, message);
                adapter.notifyItemChanged(index);
            }
        }
    };

    /** A message put into the session outside the input panel (a gift, a tip). */
    private final MessageListPanelHelper.LocalMessageObserver localMessageObserver = new MessageListPanelHelper.LocalMessageObserver() {
        @Override
        public void onAddMessage(IMMessage message) {
            // Null messages, messages of other sessions and duplicates are ignored.
            if (message == null || !isMyMessage(message) || indexOf(message.getUuid()) >= 0) {
                return;
            }
            items.add(message);
            adapter.notifyItemInserted(items.size() - 1);
            scrollToBottom();
        }

        @Override
        public void onClearMessages(String account) {
            // Only a clear for this session's account empties the list.
            if (container.account.equals(account)) {
                items.clear();
                adapter.notifyDataSetChanged();
            }
        }
    };

    private class MsgItemEventListener implements MsgAdapter.ViewHolderEventListener {
        @Override
        public boolean onViewHolderLongClick(View clickView, View viewHolderView, IMMessage item) {
            // Returning false leaves the long click unhandled.
            return false;
        }

        @Override
        public void onFailedBtnClick(IMMessage resendMessage) {
            // The true flag asks the SDK to resend the existing message.
            NIMClient.getService(MsgService.class).sendMessage(resendMessage, true);
        }

        @Override
        public void onFooterClick(IMMessage message) {
            // Footer taps go to the screen holding the panel, through its proxy.
            container.proxy.onItemFooterClick(message);
        }
    }
}
