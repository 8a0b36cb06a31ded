/*
 * Started for result with a seat position and an invite-first flag, it asks RoomInvitePresenter
 * for page 1 of invitable members and appends each loaded page to RoomInviteAdapter. Tapping a
 * member returns its account, nick and the same position through setResult and closes the page.
 * The adapter's event subscription is disposed in onDestroy.
 */
package com.dratavan.erban.avroom.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.adapter.RoomInviteAdapter;
import com.dratavan.erban.avroom.presenter.RoomInvitePresenter;
import com.dratavan.erban.avroom.view.ChatRoomMemberListView;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;

import java.util.List;

/**
 * The room's members who may be invited to a mic seat (seated members left out; for the dating
 * host seat only admins and the owner). A tap returns the member to the room page
 * (request 200, result 100: account, nick and the seat position).
 */
@CreatePresenter(RoomInvitePresenter.class)
public class RoomInviteActivity extends BaseMvpActivity<ChatRoomMemberListView, RoomInvitePresenter>
        implements ChatRoomMemberListView, RoomInviteAdapter.MemberClickListener {

    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_INVITE_FIRST = "isInviteFirst";

    private RoomInviteAdapter adapter;
    private int position;
    private boolean isInviteFirst;
    /**
     * Only page 1 is requested here; the callbacks receive the page number that was loaded.
     */
    private int pageNum = 1;

    public static void start(Activity activity, int position, boolean isInviteFirst) {
        Intent intent = new Intent(activity, RoomInviteActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_INVITE_FIRST, isInviteFirst);
        activity.startActivityForResult(intent, 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_invite);
        initTitleBar(getString(R.string.embrace_up_mic));
        // Integer.MIN_VALUE marks a missing position; it is passed to the presenter and back in
        // the result unchanged.
        position = getIntent().getIntExtra(EXTRA_POSITION, Integer.MIN_VALUE);
        isInviteFirst = getIntent().getBooleanExtra(EXTRA_INVITE_FIRST, false);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoomInviteAdapter(this, this);
        recyclerView.setAdapter(adapter);
        getMvpPresenter().loadInviteMembers(pageNum, position, isInviteFirst);
    }

    @Override
    public void onChatMembersLoaded(List<ChatRoomMember> members, int pageNum) {
        hideStatus();
        // Only an empty or null first page shows the no-member state; every other page is appended
        // as it arrives.
        if (pageNum == 1 && (members == null || members.isEmpty())) {
            showNoData(getString(R.string.room_invite_no_member));
            return;
        }
        adapter.addMembers(members);
    }

    @Override
    public void onLoadMembersFailed(String message, int pageNum) {
        // A failed load only shows the message.
        toast(message);
    }

    @Override
    public void onMemberClicked(ChatRoomMember member) {
        Intent data = new Intent();
        data.putExtra("account", member.getAccount());
        data.putExtra("nick", member.getNick());
        // The position is echoed back so the caller knows which seat the chosen member is for.
        data.putExtra(EXTRA_POSITION, position);
        setResult(100, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The adapter's subscription is disposed before the activity's own teardown.
        adapter.disposeEventSubscription();
        super.onDestroy();
    }
}
