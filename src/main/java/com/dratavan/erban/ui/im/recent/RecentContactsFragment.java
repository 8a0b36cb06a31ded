/*
 * Keeps one list of recent contacts that the adapter shows directly. A query to the IM message
 * service fills the list, and the service's change and delete observers then edit it in place.
 * Each change goes through refreshMessages, which re-sorts, redraws and reports the total unread
 * count to the host callback. The observers, the EventBus subscription and the drop listener are
 * registered in onViewCreated and removed in onDestroyView, so they live only as long as the view.
 * Clearing unread counts only calls the service and never edits the list here.
 */
package com.dratavan.erban.ui.im.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dratavan.erban.databinding.FragmentRecentContactsBinding;
import com.dratavan.erban.home.event.ClearUnreadEvent;
import com.dratavan.erban.ui.im.recent.adapter.RecentContactAdapter;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 最近联系人列表：会话按置顶、时间排序，显示未读数；新消息、删除会话和拖掉未读气泡都会更新列表，
 * 点击和摘要交给宿主的 RecentContactsCallback。
 */
public class RecentContactsFragment extends TFragment {
    /** The sticky-on-top tag a contact carries in RecentContact.getTag(). */
    private static final long RECENT_TAG_STICKY = 1;

    private FragmentRecentContactsBinding binding;
    /**
     * Shared with the adapter: createAdapter gets this same list, so every change to it must be
     * followed by refreshMessages for the rows to match.
     */
    private final List<RecentContact> items = new ArrayList<>();
    private RecentContactAdapter adapter;
    private RecentContactsCallback callback;

    public static RecentContactsFragment newInstance(boolean inRoom) {
        Bundle args = new Bundle();
        args.putBoolean("isInRoom", inRoom);
        RecentContactsFragment fragment = new RecentContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The callback can arrive before or after the view exists. It is stored here and handed to the
     * adapter now if one exists, otherwise in onCreateView.
     */
    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
        if (adapter != null) {
            adapter.setCallback(callback);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecentContactsBinding.inflate(inflater, container, false);
        adapter = createAdapter(binding.recyclerView, items);
        adapter.setCallback(callback);
        adapter.setOnItemClickListener((a, view, position) -> {
            RecentContact recent = adapter.getItem(position);
            if (callback != null && recent != null) {
                callback.onItemClick(recent);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each registration here is undone in onDestroyView. EventBus throws if the same object
        // registers twice, so a view created again after onDestroyView depends on that unregister.
        registerObservers(true);
        EventBus.getDefault().register(this);
        DropManager.getInstance().addDropCompletedListener(dropCompletedListener);
        requestMessages();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        registerObservers(false);
        EventBus.getDefault().unregister(this);
        DropManager.getInstance().removeDropCompletedListener(dropCompletedListener);
    }

    /** The list's adapter; the in-room list uses its own row layouts. */
    protected RecentContactAdapter createAdapter(RecyclerView recyclerView, List<RecentContact> data) {
        return new RecentContactAdapter(recyclerView, data);
    }

    private void requestMessages() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                        // A failed query, a null list or a fragment reported destroyed leaves the
                        // list untouched, and the host is not told it loaded.
                        if (code != ResponseCode.RES_SUCCESS || recents == null || isDestroyed()) {
                            return;
                        }
                        // Replaces the whole list, so after a login event the previous account's
                        // contacts are gone.
                        items.clear();
                        items.addAll(recents);
                        refreshMessages(true);
                        if (callback != null) {
                            callback.onRecentContactsLoaded();
                        }
                    }
                });
    }

    /** Sorts and redraws the list; with unreadChanged the host is told the new total unread. */
    public void refreshMessages(boolean unreadChanged) {
        sortRecentContacts(items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (binding != null) {
            binding.emptyBg.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (unreadChanged && callback != null) {
            // Adds up every contact's unread count: counts 2, 0 and 5 report 7, and an empty list
            // reports 0.
            int unreadNum = 0;
            for (RecentContact recent : items) {
                unreadNum += recent.getUnreadCount();
            }
            callback.onUnreadCountChange(unreadNum);
        }
    }

    private static void sortRecentContacts(List<RecentContact> list) {
        Collections.sort(list, (o1, o2) -> {
            // Masking with the sticky bit gives 0 or 1 for each side, so the difference is -1, 0
            // or 1. With o1 tagged 1 and o2 tagged 0, the difference is 1 and o1 sorts first. When
            // both match, the later time comes first, so a contact at time 200 is placed ahead of
            // one at 100. Collections.sort is stable, so fully equal entries keep their order.
            long sticky = (o1.getTag() & RECENT_TAG_STICKY) - (o2.getTag() & RECENT_TAG_STICKY);
            if (sticky != 0) {
                return sticky > 0 ? -1 : 1;
            }
            return Long.compare(o2.getTime(), o1.getTime());
        });
    }

    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeRecentContact(changedRecentContactObserver, register);
        service.observeRecentContactDeleted(deleteObserver, register);
    }

    private final Observer<List<RecentContact>> changedRecentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            // A changed contact is matched by contact id and session type, removed from its old
            // place and appended; an unmatched one is simply appended. The sort in refreshMessages
            // then moves each to its place.
            for (RecentContact changed : recentContacts) {
                int index = indexOf(changed);
                if (index >= 0) {
                    items.remove(index);
                }
                items.add(changed);
            }
            refreshMessages(true);
        }
    };

    private final Observer<RecentContact> deleteObserver = new Observer<RecentContact>() {
        @Override
        public void onEvent(RecentContact recentContact) {
            // A null contact is taken to mean every session was deleted, so the whole list is
            // cleared.
            if (recentContact == null) {
                items.clear();
            } else {
                int index = indexOf(recentContact);
                if (index >= 0) {
                    items.remove(index);
                }
            }
            refreshMessages(true);
        }
    };

    /** The messages tab's trash icon, confirmed: every session's messages count as read (the observer redraws). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearUnread(ClearUnreadEvent event) {
        NIMClient.getService(MsgService.class).clearAllUnreadCount();
    }

    /** Another account logged in on the phone (the main screen stays under the log-in screen): the list is its own. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        requestMessages();
    }

    /** The unread bubble was dragged away: that session's messages count as read. */
    private final DropManager.IDropCompletedListener dropCompletedListener = (id, explosive) -> {
        // Only drops tagged with a RecentContact are handled. The unread count is cleared through
        // the service, and this listener does not change the list itself.
        if (id instanceof RecentContact) {
            RecentContact recent = (RecentContact) id;
            NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), recent.getSessionType());
        }
    };

    /**
     * Linear search that compares contact id and session type rather than the object itself. A new
     * object for the same session still matches, and the same id under two session types stays two
     * entries.
     */
    private int indexOf(RecentContact recent) {
        for (int i = 0; i < items.size(); i++) {
            RecentContact item = items.get(i);
            if (item.getContactId().equals(recent.getContactId())
                    && item.getSessionType() == recent.getSessionType()) {
                return i;
            }
        }
        return -1;
    }
}
