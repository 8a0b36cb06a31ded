/*
 * Shows the members of one team in a paged, pull-to-refresh list, with search and, for owners,
 * member removal. onCreate reads the team id, owner flag and type from the intent, gives the type
 * to the presenter and asks for the first page. The presenter answers through the view callbacks
 * here, which fill, extend or end the list, set the title count and show empty or error states.
 * Paging, refresh, search and removal all use the single teamId field set in onCreate. Removal
 * asks for confirmation, then shows a progress dialog that the removal callbacks dismiss.
 */
package com.dratavan.erban.miniworld.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.miniworld.adapter.MiniWorldMemberListAdapter;
import com.dratavan.erban.miniworld.presenter.MiniWorldMemberListPresenter;
import com.dratavan.erban.miniworld.view.MiniWorldMemberView;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldMemberListMemberInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

@CreatePresenter(MiniWorldMemberListPresenter.class)
public class MiniWorldMemberListActivity extends BaseMvpActivity<MiniWorldMemberView, MiniWorldMemberListPresenter>
        implements MiniWorldMemberView {

    @BindView(R.id.etv_member_search)
    EditText etvMemberSearch;
    @BindView(com.xuanyi.accompany.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_member_search)
    TextView tvMemberSearch;

    private MiniWorldMemberListAdapter memberAdapter;
    private long teamId;
    /**
     * Read from the intent only when option_id is present, and captured by the adapter when
     * initView constructs it.
     */
    private boolean isOwner = false;   // 是否是群主
    /**
     * Read from the intent and forwarded to the presenter with setType; the value 1 picks the
     * shorter removal prompt in onRemoveClick.
     */
    private byte type = 0;

    /**
     * The adapter calls this when the list scrolls near its end; appendMembers then adds the page,
     * or ends paging when the page is empty.
     */
    private void loadMoreMembers() {
        Log.i("OKHttp", "onLoadMoreListener");
        getMvpPresenter().loadMemberList(teamId, false);
    }

    private void refreshMembers() {
        getMvpPresenter().refreshMemberList(teamId);
    }

    /**
     * The view argument is ignored; the search reloads from the first page with whatever keyword
     * the text watcher last passed to setSearchKeyword.
     */
    private void onSearchClick(View view) {
        getMvpPresenter().refreshMemberList(teamId);
    }

    private void bindListeners() {
        swipeRefresh.setOnRefreshListener(() -> refreshMembers());
        tvMemberSearch.setOnClickListener(view -> onSearchClick(view));
        etvMemberSearch.addTextChangedListener(new TextWatcher() {

            private String text;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    text = "";
                } else {
                    text = s.toString();
                }
                // Every edit pushes the whole current text to the presenter, with null turned into
                // an empty string; no request is sent until a search click or a refresh.
                getMvpPresenter().setSearchKeyword(text);
            }
        });
    }

    /**
     * The team id travels as a String under "option_id", and onCreate parses it with Long.valueOf,
     * so it must be a decimal number such as "1024"; a non-numeric value makes onCreate throw
     * NumberFormatException.
     */
    public static void start(Context context, String teamId, boolean isOwner, byte type) {
        Intent intent = new Intent(context, MiniWorldMemberListActivity.class);
        intent.putExtra("option_id", teamId);
        intent.putExtra("isOwner", isOwner);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data; rows arrive later through replaceData and addData.
        memberAdapter = new MiniWorldMemberListAdapter(context, null, isOwner);
        memberAdapter.setOnLoadMoreListener(() -> loadMoreMembers(), recyclerView);
        memberAdapter.setOnMemberActionListener(new MiniWorldMemberListAdapter.MemberActionListener() {

            // The progress dialog stays up until onMemberRemoved or showRemoveError dismisses it.
            private void removeMember(long uid) {
                getDialogManager().showProgressDialog(context);
                getMvpPresenter().removeMember(teamId, uid);
            }

            @Override
            public void onRemoveClick(long uid) {
                StatisticManager.Instance().onEvent(
                        StatisticsProtocol.Event.EVENT_MINI_WORLD_PAGE_REMOVE_MEMBERS,
                        "世界客态页-查看成员列表--" + "移除");
                // A type of 1 warns only about leaving the group chat; any other value also
                // mentions leaving the topic.
                String content = type == 1 ? "移除后该成员将退出群聊\n确认移除吗?" : "移除后该成员将退出话题和群聊\n确认移除吗?";
                getDialogManager().showOkCancelDialog(content, () -> removeMember(uid));
            }

            @Override
            public void onAvatarClick(long uid, Long roomUid, boolean inRoom) {
                // A room jump needs the member to be in a room and roomUid to be positive; a null
                // or 0 roomUid falls back to the user's profile. onItemClick below uses the same
                // rule.
                if (inRoom && roomUid != null && roomUid > 0) {  //在房间
                    joinUserRoom(roomUid);
                } else {
                    AppNavigator.openUserInfo(context, uid);
                }
            }

            @Override
            public void onItemClick(long uid, Long roomUid, boolean inRoom) {
                if (inRoom && roomUid != null && roomUid > 0) {  //在房间
                    joinUserRoom(roomUid);
                } else {
                    AppNavigator.openUserInfo(context, uid);
                }
            }

            public void removeMemberClick(long uid) {
                removeMember(uid);
            }
        });
        recyclerView.setAdapter(memberAdapter);
    }

    /**
     * The argument is the room owner's uid. If the current room already has that uid, the user
     * only gets a toast, so the room is not entered a second time.
     */
    private void joinUserRoom(long uid) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null && roomInfo.getUid() == uid) {
            toast("已经和对方在同一个房间");
            return;
        }
        AVRoomActivity.startRoom(this, uid);
    }

    @Override
    public void showMembers(List<MiniWorldMemberListMemberInfo> memberList) {
        swipeRefresh.setRefreshing(false);
        // A null or empty list shows the no-data state and leaves the adapter's previous rows in
        // place.
        if (CollectionUtils.isEmpty(memberList)) {
            showNoData();
        } else {
            hideStatus();
            memberAdapter.replaceData(memberList);
        }
    }

    @Override
    public void onMemberRemoved() {
        toast("已移除");
        // Dismisses the progress dialog opened by removeMember, then reloads from the first page
        // so the rows and the count reflect the removal.
        getDialogManager().dismissDialog();
        getMvpPresenter().refreshMemberList(teamId);
    }

    @Override
    public void showMemberMessage(String message) {
        // Marks the pending load-more as failed so its footer stops loading before the message is
        // shown.
        memberAdapter.loadMoreFail();
        toast(message);
    }

    @Override
    public void setMemberCount(int count) {
        // Rebuilds the title with the count; for example, 12 gives "成员列表(12人)".
        initTitleBar("成员列表(" + count + "人)");
    }

    @Override
    public void showRemoveError(String errorMsg) {
        getDialogManager().dismissDialog();
        toast(errorMsg);
    }

    @Override
    public void showLoadError(String errorMsg) {
        swipeRefresh.setRefreshing(false);
        showNetworkErr();
        toast(errorMsg);
    }

    @Override
    public void showLeaveError(String errorMsg) {
        swipeRefresh.setRefreshing(false);
        showNetworkErr();
        toast(errorMsg);
    }

    @Override
    public void appendMembers(List<MiniWorldMemberListMemberInfo> memberList) {
        if (CollectionUtils.isEmpty(memberList)) {
            // An empty page means there is nothing further, so paging ends instead of completing.
            memberAdapter.loadMoreEnd(true);
        } else {
            memberAdapter.addData(memberList);
            memberAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_world_member_list);
        ButterKnife.bind(this);
        getMvpPresenter().attachMvpView(this);
        // A missing intent or an empty extra sets teamId to -1. A passed "-1" parses to the same
        // value and is handled the same way below.
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("option_id"))) {
            teamId = -1;
        } else {
            teamId = Long.valueOf(getIntent().getStringExtra("option_id"));
            isOwner = getIntent().getBooleanExtra("isOwner", false);
            type = getIntent().getByteExtra("type", (byte) 0);
        }
        // finish() does not return, so return here to skip setup and the member request while
        // the activity closes.
        if (teamId == -1) {
            toast("话题ID不能为空");
            finish();
            return;
        }
        // The presenter gets the type before the first refresh is requested. initView runs only
        // after isOwner has been read, because the adapter takes the flag at construction.
        getMvpPresenter().setType(type);
        initTitleBar("成员列表");
        initView();
        bindListeners();
        getMvpPresenter().refreshMemberList(teamId);
    }

    @Override
    public void onReloadDate() {
        super.onReloadDate();
        // Reloading from an error state fetches the first page again.
        getMvpPresenter().refreshMemberList(teamId);
    }

    @Override
    public void showMemberPage(List<MiniWorldMemberListMemberInfo> memberInfoList) {
        swipeRefresh.setRefreshing(false);
        // Unlike showMembers, this replaces the rows even with an empty list, which clears old
        // rows. It also ends paging at once, so the whole list arrives as one page.
        memberAdapter.replaceData(memberInfoList);
        memberAdapter.loadMoreEnd(true);
        if (CollectionUtils.isEmpty(memberInfoList)) {
            showNoData();
        } else {
            hideStatus();
        }
    }
}
