/*
 * Shows the queue of members waiting to go on mic during a PK battle as a bottom-anchored dialog.
 * It pages through the queue with a PageLoader that calls back into fetchPage. Each fetched page
 * passes through convertQueueList, which stores the response as queueInfo and sets the shared
 * myIsInQueue flag before refreshQueue or loadMoreQueue gets the list. Tapping a queued member
 * invites them to a free seat, and the join-red, join-blue, exit and share buttons hand their
 * actions to PKMicQueueDialogListener. Outside code can push a ready response through setQueueInfo
 * or drop one member with removeMemberFromQueue, and both redraw the tip and the list or empty
 * state from queueInfo.
 */
package com.dratavan.erban.avroom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.adapter.PKMicQueueAdapter;
import com.dratavan.erban.home.paging.PageLoader;
import com.dratavan.erban.ui.widget.dialog.BaseDialog;
import com.dratavan.erban.ui.widget.dialog.CommonLoadingDialog;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.ui.widget.recyclerview.decoration.ColorDecoration;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.pk.bean.PKMemberInfo;
import com.dratavan.xchat_android_core.room.pk.bean.PKQueuingMicMemberInfo;
import com.dratavan.xchat_android_core.room.pk.bean.PKRespQueuingMicListInfo;
import com.dratavan.xchat_android_core.room.pk.bean.RoomPKInvitedUpMicMember;
import com.dratavan.xchat_android_core.room.pk.model.PkModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.utils.AccountUtils;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiConsumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * PK中上麦队列弹窗
 */
public class PKMicQueueDialog extends BaseDialog implements PageLoader.PageFetcher<List<PKQueuingMicMemberInfo>>{

    private FrameLayout queueCountContainer;
    private TextView queueTipText;
    private FrameLayout mainContentLayout;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView queueRecyclerView;
    private FrameLayout noDataLayout;
    private TextView noDataText;
    private FrameLayout bottomButtonLayout;
    private LinearLayout joinQueueLayout;
    private TextView joinRedButton;
    private TextView joinBlueButton;
    private TextView exitQueueButton;
    private TextView shareRoomButton;

    /**
     * Holds the currently shown queue; removeMemberFromQueue and inviteMemberUpMic remove items
     * from its data directly.
     */
    private PKMicQueueAdapter queueAdapter;
    /**
     * Latest queue response, set by setQueueInfo or convertQueueList. A getMyPos below zero means
     * the current user is not queued, and the button handlers and tip text branch on that value.
     */
    private PKRespQueuingMicListInfo queueInfo;
    /**
     * Collects the paging subscriptions and any added through addDisposable. onStop disposes it
     * and sets it to null, so it is not usable after the dialog stops.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built with this dialog as its page fetcher, so refresh and nextPage end up in fetchPage.
     */
    private PageLoader<List<PKQueuingMicMemberInfo>> pageController = new PageLoader<>(this);
    private PKMicQueueDialogListener listener;

    // 邀请弹窗
    private CommonLoadingDialog loadingDialog;
    // 正在邀请的用户id
    private String pendingInviteUid = "";

    /**
     * Callbacks for the bottom buttons; onJoinTeam receives 2 for the red team and 1 for the blue
     * team.
     */
    public interface PKMicQueueDialogListener {
        void onExitQueue(PKMicQueueDialog dialog);
        void onJoinTeam(PKMicQueueDialog dialog, int teamId);
        void onShareRoom(PKMicQueueDialog dialog);
    }

    public void setListener(PKMicQueueDialogListener listener) {
        this.listener = listener;
    }

    public PKMicQueueDialog(Context context) {
        super(context, R.style.bottom_dialog);

        // Makes the dialog span the full screen width, wrap its content height and sit at the
        // bottom edge.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    /**
     * 处理邀请结果
     * @param uid 用户ID
     */
    public void onInviteResult(String uid) {
        // The loading dialog is dismissed only when the result is for the uid last invited from
        // this dialog, so results for other users leave it showing.
        if (pendingInviteUid.equals(uid)) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.dialog_pk_mic_queue);

        queueCountContainer = findViewById(R.id.fl_queue_count);
        queueTipText = findViewById(R.id.tv_mic_queue_tip);
        mainContentLayout = findViewById(R.id.fl_main_content);
        refreshLayout = findViewById(R.id.srl_refresh_container);
        queueRecyclerView = findViewById(R.id.rv_mic_queue);

        noDataLayout = findViewById(R.id.ll_no_data_container);
        noDataText = findViewById(R.id.tv_no_data_tip);

        bottomButtonLayout = findViewById(R.id.fl_bottom_button);
        joinQueueLayout = findViewById(R.id.ll_join_queue);
        joinRedButton = findViewById(R.id.tv_join_red);
        joinBlueButton = findViewById(R.id.tv_join_blue);
        exitQueueButton = findViewById(R.id.tv_exit_queue);
        shareRoomButton = findViewById(R.id.tv_share_room);

        // A pull-to-refresh gesture reloads the queue from its first page.
        refreshLayout.setOnRefreshListener(this::refreshQueue);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        queueRecyclerView.setLayoutManager(linearLayoutManager);
        queueRecyclerView.addItemDecoration(new ColorDecoration(0, 0, DensityUtil.dip2px(getContext(), 5.0F), true));
        // Starts with no data; the list is filled by refreshQueue or setQueueInfo, and scrolling
        // to the end calls loadMoreQueue.
        queueAdapter = new PKMicQueueAdapter(null);
        queueAdapter.setEnableLoadMore(true);
        queueAdapter.setOnLoadMoreListener(this::loadMoreQueue, queueRecyclerView);
        queueAdapter.setOnMemberClickListener(new PKMicQueueAdapter.OnMemberClickListener() {
            @Override
            public void onMemberClick(PKQueuingMicMemberInfo member, int position) {
                // A tap is rejected with a toast if the member is already on mic or their team is
                // full. Otherwise it shows the loading dialog and records the uid for
                // onInviteResult, then checks that the member is still in the chat room before
                // inviting. The loading dialog stays up after a successful invite until
                // onInviteResult matches the uid.
                long uid = member.getUid();
                if (AvRoomDataManager.get().isOnMic(member.getUid())) {
                    showToast("TA已经在麦上了");
                    return;
                }
                // The member's groupType is compared against the team ids of the current PK
                // members.
                if (!canJoinTeam(member.getGroupType())) {
                    showToast("一个队伍不能超过4人哦");
                    return;
                }
                loadingDialog = new CommonLoadingDialog(getContext(), "邀请中...").showLoading();
                pendingInviteUid = String.valueOf(member.getUid());
                
                AvRoomDataManager.get().checkMemberInRoomById(uid).subscribe(new BeanObserver<ChatRoomMember>() {
                    @Override
                    public void onSuccess(ChatRoomMember chatRoomMember) {
                        inviteMemberUpMic(member, position);
                    }

                    @Override
                    public void onErrorMsg(String message) {
                        showToast(message);
                        loadingDialog.dismiss();
                    }
                });
            }
        });
        queueRecyclerView.setAdapter(queueAdapter);

        exitQueueButton.setOnClickListener(this::onExitQueueClick);
        joinRedButton.setOnClickListener(this::onJoinRedClick);
        joinBlueButton.setOnClickListener(this::onJoinBlueClick);
        shareRoomButton.setOnClickListener(this::onShareClick);

        // The spinner is turned on here because refreshQueue only ever turns it off.
        refreshLayout.setRefreshing(true);
        refreshQueue();
    }

    /**
     * 处理分享房间点击
     */
    private void onShareClick(View view) {
        if (listener != null) {
            listener.onShareRoom(this);
        }
    }

    /**
     * 检查队伍是否可以加入
     * @param groupType 队伍类型
     * @return 是否可以加入
     */
    private boolean canJoinTeam(int groupType) {
        // Counts current PK members on the given team. For example, three members with teamId 1
        // give 3 < 4 and the team can be joined; a fourth makes it full.
        int count = 0;
        List<PKMemberInfo> members = PkModel.get().getPkMemberInfoList();
        for (PKMemberInfo member : members) {
            if (member.getTeamId() == groupType) {
                count++;
            }
        }
        return count < 4;
    }

    /**
     * 处理退出队列点击
     */
    private void onExitQueueClick(View view) {
        // Exit is forwarded only when queueInfo shows the user queued, and the join handlers below
        // only when it shows them not queued. Before any queue info arrives, all three buttons do
        // nothing.
        if (listener != null && queueInfo != null && queueInfo.getMyPos() >= 0) {
            listener.onExitQueue(this);
        }
    }

    /**
     * 处理加入红队点击
     */
    private void onJoinRedClick(View view) {
        if (listener != null && queueInfo != null && queueInfo.getMyPos() < 0) {
            // Red team is team id 2.
            listener.onJoinTeam(this, 2);
        }
    }

    /**
     * 处理加入蓝队点击
     */
    private void onJoinBlueClick(View view) {
        if (listener != null && queueInfo != null && queueInfo.getMyPos() < 0) {
            // Blue team is team id 1.
            listener.onJoinTeam(this, 1);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposing stops pending page results from reaching the views after the dialog stops.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * 刷新排麦列表
     */
    public void refreshQueue() {
        // Skips a refresh while a page is still loading, but clears the spinner the pull gesture
        // switched on.
        if (pageController.isLoading()) {
            refreshLayout.setRefreshing(false);
            return;
        }

        // The list arrives through fetchPage and convertQueueList, so queueInfo is already updated
        // when onSuccess runs and the view methods read it.
        pageController.refresh().subscribe(new SingleObserver<List<PKQueuingMicMemberInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<PKQueuingMicMemberInfo> memberInfoList) {
                // On an empty result only the no-data view is shown; the adapter keeps whatever
                // data it had.
                if (CollectionUtils.isEmpty(memberInfoList)) {
                    showEmptyView();
                } else {
                    showQueueList();
                    queueAdapter.setNewData(memberInfoList);
                }

                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.setRefreshing(false);
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMoreQueue() {
        pageController.nextPage().subscribe(new SingleObserver<List<PKQueuingMicMemberInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<PKQueuingMicMemberInfo> memberInfoList) {
                // The load-more footer is cleared first. An empty page then calls loadMoreEnd,
                // which stops further page requests from scrolling.
                queueAdapter.loadMoreComplete();
                if (!CollectionUtils.isEmpty(memberInfoList)) {
                    queueAdapter.addData(memberInfoList);
                } else {
                    queueAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Throwable e) {
                queueAdapter.loadMoreComplete();
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * 邀请成员上麦
     */
    private void inviteMemberUpMic(PKQueuingMicMemberInfo userInfo, int position) {
        // Stays -1 when no unlocked, empty seat is found.
        int nullPosition = -1;
        for (int i = 0; i < AvRoomDataManager.get().mMicQueueMemberMap.size(); i++) {
            int key = AvRoomDataManager.get().mMicQueueMemberMap.keyAt(i);
            RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().mMicQueueMemberMap.get(key);
            // Picks the lowest-indexed seat in map order whose mic info reports unlocked and that
            // has no chat-room member on it; key -1 is always skipped. The trailing null check on
            // roomQueueInfo can never be reached as true, because the earlier clause already
            // requires it to be non-null.
            if (key != AvRoomDataManager.POSITION_BOSS_MIC &&(roomQueueInfo != null && roomQueueInfo.mRoomMicInfo != null && !roomQueueInfo.mRoomMicInfo.isMicLock()) && (roomQueueInfo == null || roomQueueInfo.mChatRoomMember == null)) {
                nullPosition = key;
                break;
            }
        }
        // Fails when no seat was found or the first one found has index 8 or higher. For example,
        // if only seat 9 is free, the toast shows and the loading dialog closes without an invite.
        if (nullPosition == -1 || nullPosition >= 8) {
            showToast("麦上没空位啦");
            loadingDialog.dismiss();
            return;
        }
        // The member is removed and the count lowered before the server call, so the list changes
        // even if the invite later fails. The position check covers the list having shrunk since
        // the tap.
        if (position < queueAdapter.getItemCount()) {
            queueAdapter.remove(position);
            queueAdapter.notifyDataSetChanged();
        }
        decrementQueueCount();
        if (queueAdapter.getData().size() == 0) {
            showEmptyView();
        } else {
            updateQueueTip();
        }
        RoomPKInvitedUpMicMember inviteMember = new RoomPKInvitedUpMicMember();
        inviteMember.setUid(String.valueOf(userInfo.getUid()));
        inviteMember.setNick(userInfo.getNick());
        inviteMember.setGroupType(userInfo.getGroupType());
        inviteMember.setPosition(nullPosition);
        // Only errors are handled here. On success, the loading dialog waits for onInviteResult.
        PkModel.get().inviteInTeam(Collections.singletonList(inviteMember)).subscribe(new BiConsumer<String, Throwable>() {
            @Override
            public void accept(String unused, Throwable e) throws Exception {
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 减少队列人数
     */
    private void decrementQueueCount() {
        if (queueInfo != null) {
            // Clamped at zero, so a count of 0 stays 0 instead of going to -1.
            int count = queueInfo.getCount() - 1;
            if (count < 0) {
                count = 0;
            }
            queueInfo.setCount(count);
        }
    }

    /**
     * 更新队列提示
     */
    private void updateQueueTip() {
        // Managers see the total queue count. Other users see either their own position or a
        // prompt to apply, and in both count cases buildTipText colors the number.
        if (AvRoomDataManager.get().isManager()) {
            if (queueInfo != null) {
                queueTipText.setText(buildTipText(getContext().getResources().getString(R.string.curr_queue_member_count),
                        String.valueOf(queueInfo.getCount())));
            }
        } else {
            if (queueInfo != null) {
                if (queueInfo.getMyPos() < 0) {
                    queueTipText.setText(R.string.please_to_apply_queue);
                } else {
                    queueTipText.setText(buildTipText(getContext().getResources().getString(R.string.my_pos_in_queue),
                            String.valueOf(queueInfo.getMyPos())));
                }
            }
        }
    }

    /**
     * 显示列表
     */
    private void showQueueList() {
        // Shows the list and hides the empty view. Managers lose the bottom buttons entirely; for
        // other users, the join buttons or the exit button are shown depending on whether
        // queueInfo says they are queued.
        refreshLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        updateQueueTip();
        joinQueueLayout.setVisibility(View.VISIBLE);
        if (AvRoomDataManager.get().isManager()) {
            bottomButtonLayout.setVisibility(View.GONE);
        } else {
            shareRoomButton.setVisibility(View.GONE);
            if (queueInfo != null) {
                bottomButtonLayout.setVisibility(View.VISIBLE);
                if (queueInfo.getMyPos() < 0) {
                    if (AvRoomDataManager.get().isOnMic(AuthModel.get().getCurrentUid())) {
                        joinQueueLayout.setVisibility(View.VISIBLE);
                        exitQueueButton.setVisibility(View.GONE);
                    } else {
                        joinQueueLayout.setVisibility(View.VISIBLE);
                        exitQueueButton.setVisibility(View.GONE);
                    }
                } else {
                    joinQueueLayout.setVisibility(View.GONE);
                    exitQueueButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 显示空视图
     */
    private void showEmptyView() {
        // Managers get the share button and a manager-specific empty text, with the count and join
        // buttons hidden. Other users get the apply tip, the join buttons and the plain empty
        // text.
        refreshLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        bottomButtonLayout.setVisibility(View.VISIBLE);
        joinQueueLayout.setVisibility(View.VISIBLE);
        if (AvRoomDataManager.get().isManager()) {
            queueCountContainer.setVisibility(View.GONE);
            noDataText.setText(getContext().getResources().getString(R.string.manager_no_mic_queue_tip));
            joinQueueLayout.setVisibility(View.GONE);
            exitQueueButton.setVisibility(View.GONE);
            shareRoomButton.setVisibility(View.VISIBLE);
        } else {
            exitQueueButton.setVisibility(View.GONE);
            shareRoomButton.setVisibility(View.GONE);
            queueCountContainer.setVisibility(View.VISIBLE);
            queueTipText.setText(R.string.apply_mic_queue_tip);
            if (AvRoomDataManager.get().isOnMic(AuthModel.get().getCurrentUid())) {
                joinQueueLayout.setVisibility(View.VISIBLE);
            } else {
                joinRedButton.setBackgroundResource(R.drawable.shape_pk_join_red_team_btn);
                joinBlueButton.setBackgroundResource(R.drawable.shape_pk_join_blue_team_btn);
            }
            noDataText.setText(getContext().getResources().getString(R.string.no_mic_queue_tip));
        }
    }

    /**
     * 构建提示文本
     */
    private SpannableStringBuilder buildTipText(String string1, String string2) {
        // Appends string2 after string1 and colors only string2 with appColor. For example, a
        // label followed by "5" shows the 5 in the app color.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(string1);
        SpannableString spannableString = new SpannableString(string2);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.appColor)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(spannableString);
        return stringBuilder;
    }

    /**
     * 从队列中移除成员
     */
    public void removeMemberFromQueue(String account) {
        // Scans the whole list for both the removed account and the current user; if a uid appears
        // twice, the last index wins.
        long uid = AccountUtils.toLong(account);
        int posInQueue = -1;
        int mePosInQueue = -1;
        for (int i = 0; i < queueAdapter.getData().size(); i++) {
            if (queueAdapter.getData().get(i).getUid() == uid) {
                posInQueue = i;
            }
            if (queueAdapter.getData().get(i).getUid() == AuthModel.get().getCurrentUid()) {
                mePosInQueue = i;
            }
        }
        if (posInQueue >= 0) {
            // If the current user is queued behind the removed member, their position moves up one
            // but never below 1. For example, 3 becomes 2 and 1 stays 1.
            if (AvRoomDataManager.get().myIsInQueue && (mePosInQueue >= 0 && mePosInQueue > posInQueue)) {
                int myPos = queueInfo.getMyPos() - 1;
                if(myPos < 1) {
                    myPos = 1;
                }
                queueInfo.setMyPos(myPos);
            }
            queueAdapter.getData().remove(posInQueue);
            queueAdapter.notifyDataSetChanged();
        }
        // Expects queueInfo to be set already. The count is lowered and the tip redrawn even when
        // the account was not found in the list.
        queueInfo.setQueue(queueAdapter.getData());
        decrementQueueCount();
        if (queueAdapter.getData().size() == 0) {
            showEmptyView();
        } else {
            updateQueueTip();
        }
        // When the removed member was the current user, the queue is reloaded so the buttons and
        // tip come from fresh server data.
        if (posInQueue >= 0 && posInQueue == mePosInQueue) {
            refreshQueue();
        }
    }

    /**
     * 设置队列信息
     */
    public void setQueueInfo(PKRespQueuingMicListInfo queueInfo) {
        // A null response is ignored and the current state is kept.
        if (queueInfo == null) {
            return;
        }

        this.queueInfo = queueInfo;
        // Updates the shared in-queue flag that removeMemberFromQueue checks later.
        AvRoomDataManager.get().myIsInQueue = queueInfo.getMyPos() >= 0;
        List<PKQueuingMicMemberInfo> queueMemberList = this.queueInfo.getQueue();
        if (queueMemberList == null) {
            queueMemberList = new ArrayList<>();
        }
        queueAdapter.setNewData(queueMemberList);

        if (!CollectionUtils.isEmpty(queueMemberList)) {
            showQueueList();
        } else {
            showEmptyView();
        }
        // 分页页码设为2
        pageController.setPageIndex(2);
    }

    @Override
    public Single<List<PKQueuingMicMemberInfo>> fetchPage(int page) {
        // Requests pages of 20 entries. Without current room info it emits an error, which
        // refreshQueue and loadMoreQueue show as a toast.
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            return PkModel.get().loadPKMicQueueList(page, 20)
                    .flatMap(this::convertQueueList);
        } else {
            return Single.error(new Throwable("没有房间信息"));
        }
    }

    /**
     * 转换队列列表
     */
    private SingleSource<List<PKQueuingMicMemberInfo>> convertQueueList(PKRespQueuingMicListInfo memberQueueInfo) throws Exception {
        // Runs inside the page stream as a side-effecting step: every fetched page replaces
        // queueInfo and the in-queue flag before the list is passed on, with a null queue turned
        // into an empty list.
        this.queueInfo = memberQueueInfo;
        AvRoomDataManager.get().myIsInQueue = memberQueueInfo.getMyPos() >= 0;
        List<PKQueuingMicMemberInfo> queueList = memberQueueInfo.getQueue();
        if (queueList == null) {
            queueList = new ArrayList<>();
        }
        return Single.just(queueList);
    }

    /**
     * 添加Disposable
     */
    public void addDisposable(Disposable disposable) {
        // Lets outside code tie a subscription to this dialog's lifetime; it relies on onStop not
        // having run yet, since that nulls the field.
        disposables.add(disposable);
    }
}
