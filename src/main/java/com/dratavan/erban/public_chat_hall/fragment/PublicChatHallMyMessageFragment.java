/*
 * Shows the user's hall messages in two tabs. The list is created in code inside the layout's
 * frame and binds only each message's text. Selecting a tab or starting the page asks the
 * presenter for page 1 of that tab's category. showHistoryMessages then replaces the list for page
 * 1 and appends to it for any later page.
 */
package com.dratavan.erban.public_chat_hall.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.chathall.view.MyMessageView;
import com.dratavan.erban.public_chat_hall.presenter.PublicChatHallMyMessagePresenter;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

/**
 * The user's hall messages: the ones they sent (1) or the ones mentioning them (2), a page at a
 * time.
 */
@BindPresenter(PublicChatHallMyMessagePresenter.class)
public class PublicChatHallMyMessageFragment extends BaseMvpFragment<MyMessageView, PublicChatHallMyMessagePresenter>
        implements MyMessageView {

    /**
     * Tab titles in order: position 0 is the messages sent, position 1 is the ones mentioning the
     * user.
     */
    private final String[] titles = {"我发出的", "@我的"};
    /**
     * The category sent to the presenter is the tab position plus 1, so it starts at 1, matching
     * the first tab shown.
     */
    private int category = 1;
    /**
     * Created in onFindViews; showHistoryMessages uses it without a null check, so results must
     * not arrive before the views are found.
     */
    private BaseQuickAdapter<ChatRoomMessage, BaseViewHolder> adapter;

    public static PublicChatHallMyMessageFragment newInstance() {
        return new PublicChatHallMyMessageFragment();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_public_chat_hall_my_mesage;
    }

    @Override
    public void onFindViews() {
        // The RecyclerView is made here and added to the layout's frame, not inflated from the
        // layout.
        RecyclerView list = new RecyclerView(mContext);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // Only the message content is shown; the row layout's other views keep whatever the layout
        // gives them.
        adapter = new BaseQuickAdapter<ChatRoomMessage, BaseViewHolder>(R.layout.view_holder_public_chat_hall_ait_friends) {
            @Override
            protected void convert(BaseViewHolder helper, ChatRoomMessage item) {
                helper.setText(R.id.nim_message_item_text_body, item.getContent());
            }
        };
        list.setAdapter(adapter);
        FrameLayout container = mView.findViewById(R.id.fl_public_chat_hall_my_message);
        container.addView(list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onSetListener() {
        SegmentTabLayout tabs = mView.findViewById(R.id.stl_public_chat_hall_my_message);
        tabs.setTabData(titles);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // For example, tapping the second tab, position 1, gives category 2, the mentions,
                // and reloads from page 1.
                category = position + 1;
                getMvpPresenter().loadHistoryMessages(category, 1);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void initiate() {
        // The first load uses the current category and page 1, which fills the list through
        // showHistoryMessages.
        getMvpPresenter().loadHistoryMessages(category, 1);
    }

    @Override
    public void showHistoryMessages(List<ChatRoomMessage> messages, int page) {
        // Page 1 replaces what is shown, so switching tabs drops the other tab's messages.
        if (page == 1) {
            adapter.setNewData(messages);
        } else if (messages != null) {
            adapter.addData(messages);
        }
    }

    @Override
    public void showLoadError(String error) {
        toast(error);
    }
}
