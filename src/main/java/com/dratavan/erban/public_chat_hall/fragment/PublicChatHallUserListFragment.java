/*
 * Shared base for the hall's mention pickers, which list friends, follows or fans. Each subclass's
 * loadUsers fetches its users and passes them to showUsers or showError. showUsers wraps each user
 * in a fresh, unticked ChatHallUserItem. Ticking or unticking a row's checkbox posts a
 * FriendSelectEvent, type "0" to add or "1" to remove, with the user's uid and nick.
 * Pull-to-refresh and initiate both call loadUsers.
 */
package com.dratavan.erban.public_chat_hall.fragment;

import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.events.friend.FriendSelectEvent;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.public_chat_hall.bean.ChatHallUserItem;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of users to mention in the hall (friends, follows or fans): ticking one posts a
 * FriendSelectEvent for the picker that counts them.
 */
abstract class PublicChatHallUserListFragment extends BaseFragment {

    /**
     * Both showUsers and showError stop its spinner, so every loadUsers path must end in one of
     * them.
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * Rows show the nick and description; the avatar loader is not used here.
     */
    private BaseQuickAdapter<ChatHallUserItem, BaseViewHolder> adapter;

    /** Loads the users; the subclass hands them to showUsers. */
    protected abstract void loadUsers();

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_public_chat_hall_attention;
    }

    @Override
    public void onFindViews() {
        refreshLayout = mView.findViewById(R.id.swipe_refresh);
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<ChatHallUserItem, BaseViewHolder>(R.layout.item_public_chat_hall_friend_list) {
            @Override
            protected void convert(BaseViewHolder helper, ChatHallUserItem item) {
                UserInfo user = item.getUserInfo();
                helper.setText(R.id.tv_userName, user.getNick());
                helper.setText(R.id.tv_user_desc, user.getUserDesc());
                CheckBox checkBox = helper.getView(R.id.cb_friend);
                // The box is set from the item each bind, since recycled rows would otherwise show
                // another user's tick.
                checkBox.setChecked(item.isSelected());
                checkBox.setOnClickListener(v -> {
                    // By the time the click listener runs, the checkbox has already toggled
                    // itself, so the item copies the new state. A tick therefore posts "0" and an
                    // untick posts "1".
                    item.setSelected(checkBox.isChecked());
                    EventBus.getDefault().post(new FriendSelectEvent()
                            .setType(item.isSelected() ? "0" : "1")
                            .setUid(String.valueOf(user.getUid()))
                            .setNick(user.getNick()));
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSetListener() {
        // A pull reloads the whole list through the subclass.
        refreshLayout.setOnRefreshListener(this::loadUsers);
    }

    @Override
    public void initiate() {
        // The first load happens here, after the views and the adapter exist.
        loadUsers();
    }

    /**
     * Called by subclasses with the loaded users; null or empty shows the no-data state instead of
     * the list.
     */
    protected void showUsers(List<UserInfo> users) {
        refreshLayout.setRefreshing(false);
        if (users == null || users.isEmpty()) {
            showNoData();
            return;
        }
        hideStatus();
        // New items start unticked, so a refresh clears the ticks shown without posting "1" events
        // for them.
        List<ChatHallUserItem> items = new ArrayList<>();
        for (UserInfo user : users) {
            ChatHallUserItem item = new ChatHallUserItem();
            item.setUserInfo(user);
            items.add(item);
        }
        adapter.setNewData(items);
    }

    /**
     * The list keeps what it showed before; only the spinner stops and a toast shows the text.
     */
    protected void showError(String error) {
        refreshLayout.setRefreshing(false);
        toast(error);
    }

    /**
     * Builds a UserInfo with only these four fields set, for lists whose entries are not UserInfo
     * already.
     */
    protected static UserInfo user(long uid, String nick, String avatar, String desc) {
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setNick(nick);
        user.setAvatar(avatar);
        user.setUserDesc(desc);
        return user;
    }
}
