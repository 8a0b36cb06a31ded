/*
 * Loads the room's managers through RoomManagerPresenter.loadManagerList(500) into
 * RoomNormalListAdapter and keeps the title's count in step with the list. Tapping a manager asks
 * for confirmation, then asks the presenter to unmark that account in the current room. When
 * onManagerMarked reports back, the account is removed from the adapter's list locally and the
 * list is redrawn without a reload.
 */
package com.dratavan.erban.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.adapter.RoomNormalListAdapter;
import com.dratavan.erban.avroom.presenter.RoomManagerPresenter;
import com.dratavan.erban.avroom.view.ChatRoomMemberSearchView;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * 房间管理员列表：房主点一位管理员可取消其管理员身份
 */
@BindPresenter(RoomManagerPresenter.class)
public class RoomManagerListActivity extends BaseMvpActivity<ChatRoomMemberSearchView, RoomManagerPresenter>
        implements RoomNormalListAdapter.NormalListClickListener, ChatRoomMemberSearchView {

    private RoomNormalListAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, RoomManagerListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_manager_list);
        // The title starts at zero until the first load reports the real count.
        initTitleBar("管理员(0)人");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new RoomNormalListAdapter(this);
        adapter.setClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        getMvpPresenter().loadManagerList(500);
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Retry from the status view shows loading and requests the same list again.
        return v -> {
            showLoading();
            loadData();
        };
    }

    @Override
    public void onMemberClicked(final ChatRoomMember member) {
        getDialogManager().showOkCancelDialog("是否将" + member.getNick() + "移除管理员列表？", true, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOk() {
                RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                // Without a current room, no request is sent.
                if (currentRoomInfo != null) {
                    // false asks for the manager flag to be removed.
                    getMvpPresenter().markManager(currentRoomInfo.getRoomId(), member.getAccount(), false);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onManagerMarked(ChatRoomMember member) {
        if (member == null) {
            return;
        }
        List<ChatRoomMember> members = adapter.getMembers();
        if (members != null) {
            // Removing through the iterator lets the loop delete while walking the list, and every
            // row with that account is removed, not just the first.
            ListIterator<ChatRoomMember> iterator = members.listIterator();
            while (iterator.hasNext()) {
                if (Objects.equals(iterator.next().getAccount(), member.getAccount())) {
                    iterator.remove();
                }
            }
        }
        // showMembers switches to the empty state and a zero title if the last manager was
        // removed.
        showMembers(members);
        toast("操作成功");
    }

    @Override
    public void onMarkManagerFailed(int code, String error) {
        toast(error);
    }

    @Override
    public void onChatMemberListRefreshed(List<ChatRoomMember> members) {
        showMembers(members);
    }

    @Override
    public void onChatMemberListEmpty() {
        // An empty result goes through the same path as a null list.
        showMembers(null);
    }

    private void showMembers(List<ChatRoomMember> members) {
        hideStatus();
        // Both null and empty show the no-manager state and a zero count.
        if (members == null || members.isEmpty()) {
            showNoData("暂没有设置管理员");
            mTitleBar.setTitle("管理员(0)人");
            return;
        }
        adapter.setMembers(members);
        adapter.notifyDataSetChanged();
        mTitleBar.setTitle("管理员(" + members.size() + ")人");
    }
}
