/*
 * Shows a room's mic queue as a bottom sheet. onCreate builds the views and a MicQueueAdapter,
 * then calls refreshQueue, which loads page 1 of the current room's queue and passes the reply to
 * setQueueInfo. setQueueInfo keeps the reply in queueInfo and redraws the list, the empty tip, the
 * count and the join button text. The join button and removeMemberFromQueue both act on queueInfo,
 * so they see the last reply or local edit. Every load's subscription goes into one
 * CompositeDisposable, which onStop clears.
 */
package com.dratavan.erban.avroom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.adapter.MicQueueAdapter;
import com.dratavan.erban.ui.widget.dialog.BaseDialog;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.model.MicQueueModel;
import com.dratavan.xchat_android_core.room.queuing_mic.bean.QueuingMicMemeberInfo;
import com.dratavan.xchat_android_core.room.queuing_mic.bean.RespQueuingMicListInfo;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The mic queue of a room in queuing mode: who is waiting (in order) and the current user's
 * place; join (for the tapped seat position, -1 the next free), leave the queue, or share the room.
 * What the buttons do is left to the listener; the dialog shows the queue the server returns.
 */
public class MicQueueDialog extends BaseDialog {

    /**
     * The dialog passes itself to each callback and makes no queue change of its own.
     */
    public interface MicQueueListener {
        void onCancelQueue(MicQueueDialog dialog);

        void onShareRoom(MicQueueDialog dialog);

        void onJoinQueue(MicQueueDialog dialog, int position);
    }

    /**
     * refreshQueue always asks for page 1 with this size, and no further page is ever loaded.
     */
    private static final int PAGE_SIZE = 50;

    private MicQueueListener listener;
    private MicQueueAdapter adapter;
    private TextView countText;
    private TextView joinButton;
    private TextView emptyText;
    private RespQueuingMicListInfo queueInfo;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The window is set up in the constructor, before show: full width, height wrapping the
     * content, and pinned to the bottom.
     */
    public MicQueueDialog(Context context) {
        super(context, R.style.bottom_dialog);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public void setListener(MicQueueListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_mic_queue);
        countText = findViewById(R.id.tv_mic_queue_count);
        joinButton = findViewById(R.id.tv_join_queue);
        emptyText = findViewById(R.id.tv_no_data_tip);
        RecyclerView recyclerView = findViewById(R.id.rv_mic_queue);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MicQueueAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        joinButton.setOnClickListener(this::onJoinClick);
        findViewById(R.id.tv_share_room).setOnClickListener(v -> {
            if (listener != null) {
                listener.onShareRoom(this);
            }
        });
        refreshQueue();
    }

    /**
     * The button toggles. A non-negative myPos means the user is already queued, so it asks to
     * leave. Otherwise, including before any reply has arrived, it asks to join with position -1,
     * the next free seat.
     */
    private void onJoinClick(View view) {
        if (listener == null) {
            return;
        }
        if (queueInfo != null && queueInfo.getMyPos() >= 0) {
            listener.onCancelQueue(this);
        } else {
            listener.onJoinQueue(this, -1);
        }
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** Loads the queue again from the server. */
    public void refreshQueue() {
        // On error only a toast is shown, and queueInfo and the list keep their last state.
        addDisposable(MicQueueModel.get().loadMicQueueList(AvRoomDataManager.get().getRoomUid(), 1, PAGE_SIZE)
                .subscribe(this::setQueueInfo, e -> ToastUtils.show(e.getMessage())));
    }

    /** Shows the queue and the current user's place in it. */
    public void setQueueInfo(RespQueuingMicListInfo info) {
        queueInfo = info;
        // Before onCreate the views do not exist, so nothing is drawn. The info is still stored
        // for the join button and removeMemberFromQueue, and onCreate's own refresh draws a fresh
        // reply.
        if (adapter == null) {
            return;
        }
        // A null reply or null queue shows as an empty list with the empty tip. The count falls
        // back to 0 only when the whole reply is null; otherwise it is the reply's getCount().
        List<QueuingMicMemeberInfo> queue = info == null || info.getQueue() == null ? new ArrayList<>() : info.getQueue();
        adapter.setNewData(queue);
        emptyText.setVisibility(queue.isEmpty() ? View.VISIBLE : View.GONE);
        countText.setText(getContext().getString(R.string.mic_queue_count, info == null ? 0 : info.getCount()));
        joinButton.setText(info != null && info.getMyPos() >= 0 ? R.string.mic_queue_cancel : R.string.mic_queue_join);
    }

    /** Takes a member (who went on a mic or left) out of the shown queue. */
    public void removeMemberFromQueue(String account) {
        if (queueInfo == null || queueInfo.getQueue() == null) {
            return;
        }
        // Every entry whose uid, turned into a string, equals account is removed. The count drops
        // by one per removal but never below 0, so a count of 3 with one match becomes 2.
        Iterator<QueuingMicMemeberInfo> iterator = queueInfo.getQueue().iterator();
        while (iterator.hasNext()) {
            if (String.valueOf(iterator.next().getUid()).equals(account)) {
                iterator.remove();
                queueInfo.setCount(Math.max(0, queueInfo.getCount() - 1));
            }
        }
        // The edited queue is redrawn at once. The local edit does not change myPos, so when the
        // user is queued a fresh load follows to read their place from the server.
        setQueueInfo(queueInfo);
        if (queueInfo.getMyPos() >= 0) {
            refreshQueue();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // clear disposes the running loads but leaves the container usable, so loads started after
        // the dialog is shown again are still tracked.
        disposables.clear();
    }
}
