/*
 * Lists the current room's blacklisted members, taken from the in-memory list AvRoomDataManager
 * keeps, and shows their count in the title. Tapping a member opens a confirmation dialog before
 * removing them from the list. Super admins call AvRoomModel.removeBlack and then reread the
 * cached list. Other users call the presenter's markBlack with false, and its outcome comes back
 * through onChatMemberUpdated, which deletes the member from the adapter's list. showMembers and
 * onChatMemberUpdated both keep the title count and the no-data state in step with the list.
 */
package com.dratavan.erban.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.xuanyi.accompany.R;
import com.dratavan.erban.avroom.adapter.RoomNormalListAdapter;
import com.dratavan.erban.avroom.presenter.RoomBlackPresenter;
import com.dratavan.erban.avroom.view.ChatRoomMemberView;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.super_admin.model.SuperAdminModel;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.AccountUtils;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * 黑名单
 */
@BindPresenter(RoomBlackPresenter.class)
public class RoomBlackListActivity extends BaseMvpActivity<ChatRoomMemberView, RoomBlackPresenter> implements RoomNormalListAdapter.NormalListClickListener, ChatRoomMemberView {
    private RecyclerView recyclerView;
    private RoomNormalListAdapter adapter;
    /**
     * Created in onCreate and used only on the super-admin path of the removal dialog.
     */
    private SuperAdminModel superAdminModel;

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new RoomNormalListAdapter(this);
        adapter.setClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads AvRoomDataManager's cached limit-member list instead of making a request, so the
     * result is only as current as that shared list.
     */
    private void loadData() {
        List<ChatRoomMember> members = AvRoomDataManager.get().mRoomLimitMemberList;
        showMembers(members);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, RoomBlackListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onChatMemberUpdated(ChatRoomMember member, boolean isBlack) {
        if (null == member) {
            return;
        }
        List<ChatRoomMember> roomMessage = adapter.getMembers();
        if (!CollectionUtils.isEmpty(roomMessage)) {
            hideStatus();
            ListIterator<ChatRoomMember> listIterator = roomMessage.listIterator();
            while (listIterator.hasNext()) {
                ChatRoomMember chatRoomMember = listIterator.next();
                if (Objects.equals(chatRoomMember.getAccount(), member.getAccount())) {
                    listIterator.remove();
                }
            }
            // The count is taken after removal, so it reflects the list that is now on screen.
            mTitleBar.setTitle("黑名单(" + roomMessage.size() + ")人");
            // If the last entry was removed, the no-data state replaces the empty list.
            if (roomMessage.size() == 0) {
                showNoData("暂没有设置黑名单");
            }
        } else {
            showNoData("暂没有设置黑名单");
            mTitleBar.setTitle("黑名单(0)人");
        }
        // Runs on both branches so the adapter redraws after any removal.
        adapter.notifyDataSetChanged();
        toast("操作成功");
    }

    @Override
    public void onMemberClicked(final ChatRoomMember member) {
        getDialogManager().showOkCancelDialog("是否将" + member.getNick() + "移除黑名单列表？", true, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOk() {
                if (SuperAdminUtil.isSuperAdmin()) {
                    // 超管身份就直接调取消黑名单
                    AvRoomModel.get().removeBlack(AccountUtils.parseUid(member.getAccount()))
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new DontWarnObserver<String>() {
                            @Override
                            public void accept(String result, String s) {
                                super.accept(result, s);
                                // A null message is treated as success. The list is then reread
                                // from the cache and not pruned locally.
                                if (s == null) {
                                    toast("操作成功");
                                    loadData();
                                } else {
                                    toast(s);
                                }
                            }
                        });
                    // A second operation is sent for the same uid, and both its result and its
                    // error are ignored.
                    superAdminModel.roomOperate(SuperAdminModel.REMOVE_BLACK_LIST, AccountUtils.parseUid(member.getAccount()))
                        .subscribe(o -> { }, throwable -> { });
                } else {
                    // 非超管通过presenter取消拉黑
                    RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                    // If there is no current room, the tap has no effect and shows no feedback.
                    if (currentRoomInfo != null) {
                        getMvpPresenter()
                            .markBlack(currentRoomInfo.getRoomId(), member.getAccount(), false);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onMarkBlackFailed(int code, String error, boolean isBlack) {

    }

    @Override
    public View.OnClickListener getLoadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadData();
            }
        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dratavan.erban.R.layout.activity_room_black_list);
        initTitleBar("黑名单(0)人");
        initView();
        superAdminModel = new SuperAdminModel();
        loadData();
    }

    public void showMembers(List<ChatRoomMember> members) {
        // The previous status view is hidden first so the list or the no-data state can replace
        // it.
        hideStatus();
        // A null or empty list shows the no-data state with a zero count, and the adapter keeps
        // whatever it held before.
        if (members == null || members.size() <= 0) {
            showNoData("暂没有设置黑名单");
            mTitleBar.setTitle("黑名单(0)人");
            return;
        }
        adapter.setMembers(members);
        adapter.notifyDataSetChanged();
        mTitleBar.setTitle("黑名单(" + members.size() + ")人");
    }

}
