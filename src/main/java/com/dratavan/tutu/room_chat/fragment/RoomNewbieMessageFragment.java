/*
 * Shows greetings for one newbie, whose uid comes from the fragment arguments, in a
 * pull-to-refresh list. The presenter loads a batch at the current offset on start and on each
 * pull, and a MessageListChangedEvent moves the offset forward one batch and loads again. Each
 * load checks the first row, and a tap moves the check to the tapped row. A SendHelloEvent sends
 * the checked greeting through RoomNewbieRepository and posts MessageSentEvent on success.
 * EventBus delivers both events only between onCreate and onDestroy.
 */
package com.dratavan.tutu.room_chat.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.event.room.chat.common.MessageListChangedEvent;
import app.event.room.chat.common.SendHelloEvent;
import app.newbie.hello.event.message.MessageSentEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.presenter.RoomNewbieHellowWordPresenter;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.newbie.RoomNewbieMessageView;
import com.dratavan.erban.newbie.RoomNewbieRepository;
import com.dratavan.tutu.room_chat.adapter.RoomNewbieMessageAdapter;
import com.dratavan.xchat_android_core.bean.RoomNewbieMessageInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p> 给萌新打招呼的话术列表：选一条，点发送就发给这个萌新；换一批取下一组话术 </p>
 */
@BindPresenter(RoomNewbieHellowWordPresenter.class)
public class RoomNewbieMessageFragment extends BaseMvpFragment<RoomNewbieMessageView, RoomNewbieHellowWordPresenter>
        implements RoomNewbieMessageView {
    /** The presenter asks for this many greetings at a time. */
    private static final int PAGE_SIZE = 5;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private RoomNewbieMessageAdapter messageAdapter;
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int uid;
    /**
     * Start of the current batch. It grows by PAGE_SIZE on each change event, and nothing in this
     * class resets it.
     */
    private int offset;

    public static RoomNewbieMessageFragment newInstance(int uid) {
        Bundle args = new Bundle();
        // The same key is read back in onCreate, so both sides must use this exact string.
        args.putInt("uid", uid);
        RoomNewbieMessageFragment fragment = new RoomNewbieMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. Both event handlers below run on the main thread.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            uid = getArguments().getInt("uid");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_newbie_message;
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        refreshLayout = mView.findViewById(R.id.swipe_refresh);
    }

    @Override
    public void onSetListener() {
        // A pull reloads the same offset, not the next batch. showMessage or showMessageError
        // stops the spinner.
        refreshLayout.setOnRefreshListener(() -> getMvpPresenter().loadHelloWords(offset));
    }

    @Override
    public void initiate() {
        messageAdapter = new RoomNewbieMessageAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(messageAdapter);
        // Tapping a greeting checks it and unchecks the others.
        messageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Checks the tapped row and clears all the others, so onSendHello finds one checked
            // greeting. Example: tapping position 2 of 5 leaves only index 2 checked.
            List<RoomNewbieMessageInfo.ListBean> data = messageAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setCheck(i == position);
            }
            messageAdapter.notifyDataSetChanged();
        });
        // Loads at the current offset, which is 0 on a new fragment.
        getMvpPresenter().loadHelloWords(offset);
    }

    @Override
    public void showMessage(RoomNewbieMessageInfo messageInfo) {
        // Stops the spinner whichever path started the load: first start, pull or change event.
        refreshLayout.setRefreshing(false);
        List<RoomNewbieMessageInfo.ListBean> list = messageInfo.getList();
        if (list != null && !list.isEmpty()) {
            // Checks the first greeting so that sending works without a tap. A null or empty list
            // is passed on unchanged.
            list.get(0).setCheck(true);
        }
        // Replaces the rows instead of appending them, so each load shows one batch.
        messageAdapter.setNewData(list);
    }

    @Override
    public void showMessageError(String errorMsg) {
        refreshLayout.setRefreshing(false);
        ToastUtils.show(errorMsg);
    }

    /** "换一批": the next greetings after those shown. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageListChanged(MessageListChangedEvent event) {
        // Example: after two change events offset is 10, so the presenter is asked for the batch
        // starting at 10.
        offset += PAGE_SIZE;
        getMvpPresenter().loadHelloWords(offset);
    }

    /** Sends the checked greeting to this newbie. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendHello(SendHelloEvent event) {
        String message = null;
        // If several rows are checked, the last one in list order wins.
        for (RoomNewbieMessageInfo.ListBean bean : messageAdapter.getData()) {
            if (bean.isCheck()) {
                message = bean.getMessage();
            }
        }
        // With no checked row, which includes an empty list, this shows a toast and sends no
        // request.
        if (message == null) {
            ToastUtils.show("请选择一条招呼语");
            return;
        }
        // The callback gets either a result or a throwable, and only the throwable branch returns
        // early.
        RoomNewbieRepository.getInstance().sayHello(uid, message)
                .subscribe((s, throwable) -> {
                    if (throwable != null) {
                        ToastUtils.show(throwable.getMessage());
                        return;
                    }
                    ToastUtils.show("打招呼成功");
                    // Posted only after the request succeeds.
                    EventBus.getDefault().post(new MessageSentEvent());
                });
    }
}
