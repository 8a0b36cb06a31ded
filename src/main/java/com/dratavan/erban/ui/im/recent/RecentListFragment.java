/*
 * Hosts the message page's header sections and its recent-conversation list. The header sections
 * are a horizontal strip of followed users who are currently in a room, a strip of apprentice
 * cards to grab, and a newbie-finder entry with a red point. The inRoom flag from the arguments
 * decides whether chats open in their in-room activity variants or in the regular ones. EventBus
 * registration in onCreate lets login, user-info, room-list and apprentice-data events refresh the
 * matching section on the main thread. onFindViews builds the views and the child contacts
 * fragment; initiate then installs the callback that routes contact clicks by session and team
 * type and turns custom attachments into preview digests.
 */
package com.dratavan.erban.ui.im.recent;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.hall.team.HallMsgLocalStore;
import com.dratavan.erban.miniworld.activity.MWTeamRoomMessageAct;
import com.dratavan.erban.miniworld.activity.MiniWorldTeamMessageActivity;
import com.dratavan.erban.module_hall.team.activity.HallTeamMessageActivity;
import com.dratavan.erban.team.view.NimTeamMessageActivity;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.erban.ui.im.recent.adapter.AttentionInRoomAdapter;
import com.dratavan.erban.ui.relation.AttentionListActivity;
import com.dratavan.tutu.mentoring_relationship.adapter.GrabApprenticesAdapter;
import com.dratavan.tutu.room_chat.activity.NimHallTeamRoomMessageActivity;
import com.dratavan.tutu.room_chat.activity.NimRoomP2PMessageActivity;
import com.dratavan.tutu.room_chat.activity.NimTeamRoomMessageActivity;
import com.dratavan.tutu.room_chat.activity.RoomNewbieActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.community.im.WorldDynamicAttachment;
import com.dratavan.xchat_android_core.im.RefreshInRoomListEvent;
import com.dratavan.xchat_android_core.im.custom.bean.AssistantAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CarAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CarveUpGoldThirdLevelAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.ChatHintAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.LuckyMoneyTipsAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.NewbieHelloAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.NobleAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.NoticeAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RedPacketAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.SysMsgVoiceAttachment;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.luckymoney.LuckyMoneyInfo;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.GrabApprenticesInfo;
import com.dratavan.xchat_android_core.mentoring_relationship.event.GrabApprenticesDataEvent;
import com.dratavan.xchat_android_core.mentoring_relationship.model.MentoringRelationshipModel;
import com.dratavan.xchat_android_core.public_chat_hall.attachment.AitMeAttachment;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;
import com.dratavan.xchat_android_core.user.bean.AttentionItem;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.LoadLoginUserInfoEvent;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.FastClickUtils;

import io.reactivex.Single;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecentListFragment extends BaseFragment {

    /**
     * Horizontal strip of followed users who are in a room; it is hidden when the filtered follow
     * list is empty or the request fails.
     */
    private RecyclerView attentionOnlineList;
    /**
     * Horizontal strip of apprentice cards fed from MentoringRelationshipModel; its visibility
     * follows GrabApprenticesDataEvent.
     */
    private RecyclerView grabApprenticesList;
    private GrabApprenticesAdapter grabApprenticesAdapter;

    private AttentionInRoomAdapter attentionInRoomAdapter;
    /**
     * When true, conversations open in the room-scoped activity variants; it stays false when the
     * fragment has no arguments.
     */
    private boolean inRoom;

    /**
     * Preference flag that is set once the newbie entry is tapped; while it is false the red point
     * stays visible.
     */
    private static final String newbieClickedPrefKey = "share_pref_is_newbie_clicked";
    private FrameLayout newbieContainer;
    private ImageView redPointView;
    /**
     * Time of the last accepted newbie tap, used to drop further taps that come within 1000 ms.
     */
    private long lastNewbieClickTime;

    /**
     * Created in onFindViews; initiate and onLoginUserInfoUpdateEvent both call into it, so both
     * rely on onFindViews having run first.
     */
    private RecentContactsFragment recentContactsFragment;

    /**
     * The flag travels through the arguments Bundle under "isInRoom", so it is restored along with
     * the fragment and read back in onCreate.
     */
    public static RecentListFragment newInstance(boolean inRoom) {
        Bundle args = new Bundle();
        args.putBoolean("isInRoom", inRoom);
        RecentListFragment fragment = new RecentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below receive
        // events for the fragment's whole lifetime, including before its views exist.
        EventBus.getDefault().register(this);
        if(getArguments()!=null){
            inRoom = getArguments().getBoolean("isInRoom");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_recent_list;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onFindViews() {
        attentionOnlineList = mView.findViewById(R.id.rv_attention_online);
        attentionOnlineList.setAdapter(attentionInRoomAdapter = new AttentionInRoomAdapter());
        attentionOnlineList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Child clicks dispatch on the item type: 2 enters the followed user's room, 3 opens the
        // full follow list, and any other type is ignored.
        attentionInRoomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<AttentionItem> data = adapter.getData();
                // Guards against a stale position after the adapter data was replaced.
                if (data.size() <= position) return;

                AttentionItem item = data.get(position);
                switch (item.getItemType()) {
                    case 2:
                        // The cast and the room launch are wrapped so that an item holding
                        // unexpected data only prints a stack trace instead of crashing the click.
                        try {
                            AttentionInfo attentionInfo = (AttentionInfo) item.getData();
                            if (attentionInfo != null && attentionInfo.getUserInRoom() != null
                                    && mContext != null) {
                                // Enters the room found through getUserInRoom, passing the
                                // followed user's nick and uid along with it.
                                AVRoomActivity.startRoomFromSource(mContext,
                                        attentionInfo.getUserInRoom().getUid(),
                                        2,
                                        attentionInfo.getNick(),
                                        String.valueOf(attentionInfo.getUid()));
                            }
                            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MSG_INTO_DBRUK_CLICK, "消息_进入顶部关注人房间");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 3:
                        if (mContext != null) {
                            AttentionListActivity.start(mContext);
                        }
                        break;
                    default:
                }
            }
        });

        // The child fragment gets the same inRoom flag; commitAllowingStateLoss lets the replace
        // go through even if the state was already saved.
        recentContactsFragment = RecentContactsFragment.newInstance(inRoom);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.recent_container, recentContactsFragment)
                .commitAllowingStateLoss();

        grabApprenticesList = mView.findViewById(R.id.rv_grab_apprentices);
        grabApprenticesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        grabApprenticesAdapter =  new GrabApprenticesAdapter();
        grabApprenticesList.setAdapter(grabApprenticesAdapter);
        // Only the grab button inside a card reacts; see onGrabApprenticeChildClick.
        grabApprenticesAdapter.setOnItemChildClickListener((adapter, view, position) ->
                onGrabApprenticeChildClick(adapter, view, position));

        // The stored value defaults to false, so on first use the red point is shown.
        boolean isNewbieClicked = (boolean) SharedPreferenceUtils.get(newbieClickedPrefKey, false);

        newbieContainer = mView.findViewById(R.id.fl_newbie);
        redPointView = mView.findViewById(R.id.iv_red_point);
        redPointView.setVisibility(isNewbieClicked ? View.GONE : View.VISIBLE);

        // The newbie entry's visibility depends on the current user's charm level, which is
        // fetched asynchronously.
        loadCurrentUserInfo();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Posted from elsewhere to ask for a fresh strip of followed users in rooms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshInRoomList(RefreshInRoomListEvent event) {
        loadAttentionList();
    }

    @SuppressLint("CheckResult")
    private void loadAttentionList() {
        // Fetches page 1 with up to 200 follows, then drops every entry whose getUserInRoom is
        // null, so only followed users sitting in a room remain; for example, 5 follows with 2 of
        // them in rooms yield 2 chips.
        AttentionModel.get().getAttentionList(AuthModel.get().getCurrentUid(), 1, 200)
                .flatMap(attentionInfos -> {
                    if (attentionInfos != null) {
                        for (Iterator<AttentionInfo> iterator = attentionInfos.iterator(); iterator.hasNext(); ) {
                            if (iterator.next().getUserInRoom() == null) {
                                iterator.remove();
                            }
                        }
                    }
                    return Single.just(attentionInfos);
                })
                .compose(bindToLifecycle())
                .subscribe(new BiConsumer<List<AttentionInfo>, Throwable>() {
                    @Override
                    public void accept(List<AttentionInfo> attentionInfos, Throwable throwable) throws Exception {
                        if (attentionInfos != null && attentionInfos.size() > 0) {
                            List<AttentionItem> attentionItemList = new ArrayList<>();
                            AttentionItem allAttentionItem = new AttentionItem((byte) 1, null);
                            for (AttentionInfo attentionInfo : attentionInfos) {
                                // Each remaining follow becomes a type-2 item, the type the click
                                // listener treats as entering a room.
                                attentionItemList.add(new AttentionItem((byte) 2, attentionInfo));
                            }
                            // Null checks keep the callback from touching views or an adapter that
                            // onFindViews has not assigned.
                            if (attentionOnlineList != null) {
                                attentionOnlineList.setVisibility(View.VISIBLE);
                            }
                            if (attentionInRoomAdapter != null) {
                                attentionInRoomAdapter.setNewData(attentionItemList);
                            }
                        } else {
                            if (attentionOnlineList != null) {
                                attentionOnlineList.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the strip every time the page becomes visible, in addition to reloads from
        // RefreshInRoomListEvent.
        if (isVisibleToUser) {
            loadAttentionList();
        }
    }

    @SuppressLint("CheckResult")
    private void loadCurrentUserInfo() {
        // Each emitted user info re-evaluates whether the newbie entry is shown.
        UserModel.get().getCurrentUserInfo().subscribe((userInfo) ->
                updateNewbieVisibility(userInfo));
    }

    /**
     * Leaves the entry's current visibility untouched when the user or the level data is missing.
     */
    private void updateNewbieVisibility(UserInfo userInfo) throws Exception {
        if(userInfo==null){
            return;
        }
        UserLevelVo userLevelVo = userInfo.getUserLevelVo();
        if(userLevelVo==null){
            return;
        }
        // Shown only when the charm level reaches the configured threshold; for example, with a
        // threshold of 5, level 5 shows the entry and level 4 hides it.
        boolean isSatisfied = userLevelVo.charmLevelSeq >= InitialModel.get().getFindNewbieCharmLevel();
        newbieContainer.setVisibility(isSatisfied ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        loadCurrentUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginUserInfoUpdateEvent(LoadLoginUserInfoEvent event) {
        // Refreshes the conversation list once the logged-in user's info has been loaded, passing
        // true to refreshMessages.
        recentContactsFragment.refreshMessages(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGrabApprenticeDataEvent(GrabApprenticesDataEvent event){
        Log.e("main", "onReceiveGrabApprenticeDataEvent: " );
        List<GrabApprenticesInfo> grabApprenticesList = MentoringRelationshipModel.get().getGrabApprenticesInfoList();
        if(!CollectionUtils.isEmpty(grabApprenticesList)){
            grabApprenticesAdapter.setNewData(grabApprenticesList);
            this.grabApprenticesList.setVisibility(View.VISIBLE);
        }else {
            this.grabApprenticesList.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    private void grabApprentice(GrabApprenticesInfo grabApprentice) {
        if(grabApprentice == null) {
            return;
        }

        List<GrabApprenticesInfo> grabApprenticesList = MentoringRelationshipModel.get().getGrabApprenticesInfoList();
        if (grabApprenticesList == null) {
            return;
        }

        grabApprenticesList.remove(grabApprentice);
        grabApprenticesAdapter.notifyDataSetChanged();

        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.NEWS_ROB, "抢徒弟");
        // 调用抢徒弟接口
        MentoringRelationshipModel.get().grabApprentices(grabApprentice.getUid())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe((s, throwable) -> onGrabApprenticeResult(s, throwable));
    }

    /**
     * The success value is used as the uid of the one-to-one chat that opens; on failure the error
     * message is shown as a toast.
     */
    private void onGrabApprenticeResult(String uid, Throwable throwable) throws Exception {
        if (throwable == null) {
            // 弹出聊天页面
            NimP2PMessageActivity.start(getContext(), uid);
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.NEWS_ROB_SUCCESS, "抢徒成功");
        } else {
            toast(throwable.getMessage());
        }
    }

    private void onGrabApprenticeChildClick(BaseQuickAdapter adapter, View view, int position) {
        // BaseQuickAdapter.getItem returns null for an out-of-range position, and grabApprentice
        // then returns early.
        GrabApprenticesInfo item = grabApprenticesAdapter.getItem(position);
        int id = view.getId();
        if(id == R.id.btn_grab_apprentice) {
            grabApprentice(item);
        }
    }

    @Override
    public void onSetListener() {
        // newbieContainer is assigned in onFindViews, so this listener setup depends on that
        // having run first.
        newbieContainer.setOnClickListener(v -> onNewbieClick(v));
    }

    private void onNewbieClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // 防快速重复跳转
        if (currentTimeMillis - lastNewbieClickTime < 1000) {
            return;
        }
        // Only accepted taps move the timestamp forward; for taps at 5000 ms and 5600 ms the
        // second is dropped (600 < 1000), and a third tap at 6100 ms is accepted.
        lastNewbieClickTime = currentTimeMillis;

        // Persisting the flag keeps the red point hidden on later visits as well.
        SharedPreferenceUtils.put(newbieClickedPrefKey, true);
        redPointView.setVisibility(View.GONE);
        RoomNewbieActivity.start(getActivity(), false);
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_MESSAGE_FINDNEW_CLICK, "消息页_发现萌新");
    }

    @Override
    public void initiate() {
        // Relies on recentContactsFragment having been created in onFindViews.
        recentContactsFragment.setCallback(new RecentContactsCallback() {

            @Override
            public void onRecentContactsLoaded() {
                // 最近联系人列表加载完毕
            }

            @Override
            public void onUnreadCountChange(int unreadCount) {

            }

            @Override
            public void onItemClick(RecentContact recent) {
                // Ignores a click that comes within 800 ms of the previous one.
                if (FastClickUtils.isFastClick(800)) return;
                if (recent.getSessionType() == SessionTypeEnum.Team) {
                    // Team chats look up the team record first, because the target screen depends
                    // on a type stored as JSON in the team's server extension.
                    HallMsgLocalStore.queryTeamInfo(RecentListFragment.this,recent.getContactId())
                            .flatMap(teamInfo -> {
                                    // An empty extension, or one that parses to null, leaves type
                                    // at 0, which routes to the plain team chat.
                                    String extServer = teamInfo.getExtServer();
                                    int type = 0;
                                    if (!TextUtils.isEmpty(extServer)) {
                                        TeamExt teamExt = new Gson().fromJson(extServer, TeamExt.class);
                                        if (teamExt != null) {
                                            type = teamExt.getType();
                                        }
                                    }
                                    return Single.just(type);
                            })
                            .subscribe(new BeanObserver<Integer>() {
                                @Override
                                public void onSuccess(Integer type) {
                                    // Types 0, 1 and 2 each have a room and a non-room screen; any
                                    // other value ends in the toast at the bottom.
                                    if (type == null) return;
                                    if (type == 0) {
                                        if (inRoom) {
                                            NimTeamRoomMessageActivity.start(getActivity(), recent.getContactId());
                                        } else {
                                            NimTeamMessageActivity.start(getActivity(), recent.getContactId());
                                        }
                                    } else if (type == 1) {
                                        // 厅
                                        if (inRoom) {
                                            NimHallTeamRoomMessageActivity.start(mContext, recent.getContactId());
                                        } else {
                                            HallTeamMessageActivity.start(mContext, recent.getContactId());
                                        }
                                    } else if (type == 2) {
                                        // 迷你世界
                                        if (inRoom) {
                                            MWTeamRoomMessageAct.start(mContext, recent.getContactId());
                                        } else {
                                            // Outside a room, the boolean tells the activity
                                            // whether the local team record marks the user as a
                                            // member, and only members also log the enter-group
                                            // statistic.
                                            Team team = NimUIKit.getTeamProvider().getTeamById(recent.getContactId());
                                            if (team != null && team.isMyTeam()) {
                                                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_PAGE_ENTER_GROUP_CHAT,
                                                        "进入群聊:消息页");
                                                MiniWorldTeamMessageActivity.start(mContext, recent.getContactId(), true);
                                            } else {
                                                MiniWorldTeamMessageActivity.start(mContext, recent.getContactId(), false);
                                            }
                                        }
                                    } else {
                                        // Reached for type values that this build has no screen
                                        // for.
                                        RecentListFragment.this.toast("该版本不支持，请下载最新版本");
                                    }
                                }

                                @Override
                                public void onErrorMsg(String msg) {
                                    // Failures of the team lookup are shown to the user as a
                                    // toast.
                                    RecentListFragment.this.toast(msg);
                                }
                            });
                } else if (recent.getSessionType() == SessionTypeEnum.P2P) {
                    // P2P sessions skip the team lookup and open the one-to-one chat directly;
                    // other session types do nothing.
                    if (inRoom) {
                        NimRoomP2PMessageActivity.start(mContext, recent.getContactId());
                    } else {
                        NimP2PMessageActivity.start(mContext, recent.getContactId());
                    }
                }
            }

            @Override
            public String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment) {
                if (attachment instanceof CustomAttachment) {
                    CustomAttachment customAttachment = ((CustomAttachment) attachment);
                    if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_OPEN_ROOM_NOTI){
                        return "您关注的TA上线啦，快去围观吧~~~";
                    }else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_GIFT){
                        return "[礼物]";
                    }
                    else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_NOTICE){
                        // Each header type is paired with one attachment class, so the casts in
                        // these branches rely on that pairing.
                        return ((NoticeAttachment) attachment).getTitle();
                    }
                    else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_PACKET){
                        return "您收到一个" + ((RedPacketAttachment) attachment).getRedPacketInfo().getPacketName() + "红包哦!";
                    }
                    else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_LOTTERY){
                        return "恭喜您，获得抽奖机会";
                    }
                    else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MESS_HEAD_NOBLE){
                        return "提示:" + ((NobleAttachment) attachment).msg;
                    }
                    else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MESS_HEAD_CAR){
                        return ((CarAttachment) attachment).msg;
                    }
                    else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_ASSISTANT_MSG){
                        return ((AssistantAttachment) attachment).title;
                    }
                    else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_NEWBIE){
                        return ((NewbieHelloAttachment) attachment).getNewbieHelloInfo().message;
                    }
                    else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_SHARE_IN_APP){
                        switch (customAttachment.getSecond()){
                            case CustomAttachment.CUSTOM_MSG_SHARE_ROOM:
                                return "[分享房间]";
                            case CustomAttachment.CUSTOM_MSG_SHARE_FAMILY:
                                return "[分享家族]";
                            case CustomAttachment.CUSTOM_MSG_SHARE_TEAM:
                                return "[分享群组]";
                            default:
                                return "[您收到一条分享消息]";
                        }
                    }
                    else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_LUCKY_MONEY) {
                        switch (customAttachment.getSecond()) {
                            case CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_MONEY:
                                return "[您收到了一个群红包]";
                            case CustomAttachment.CUSTOM_MSG_SUB_TYPE_RECEIVE_LUCKY_MONEY:
                                // For a claimed group red packet, the text depends on who is
                                // viewing: the sender sees who claimed their packet, the claimer
                                // sees whose packet they claimed, and anyone else sees both names;
                                // for example, with a current uid of 100 and a senderUid of 100,
                                // the first form is used.
                                LuckyMoneyTipsAttachment luckyMoneyTipsAttachment = ((LuckyMoneyTipsAttachment) attachment);
                                // The current uid and the sender uid are both turned into strings
                                // so they can be compared with receiveUid, which is already a
                                // String.
                                String curUserId = String.valueOf(AuthModel.get().getCurrentUid());
                                LuckyMoneyInfo luckyMoneyInfo = luckyMoneyTipsAttachment.getLuckyMoneyInfo();
                                String senderUid = String.valueOf(luckyMoneyInfo.getSenderUid());
                                String receiveUid = luckyMoneyInfo.getReceiveUid();
                                if (Objects.equals(curUserId, senderUid)) {
                                    return "[" + luckyMoneyInfo.getReceiveNick() + "领取了你的红包]";
                                } else if (Objects.equals(curUserId, receiveUid)) {
                                    return "[你领取了" + luckyMoneyInfo.getNick() + "的红包]";
                                } else {
                                    return "[" + luckyMoneyInfo.getReceiveNick() + "领取了" + luckyMoneyInfo.getNick() + "的红包]";
                                }
                            // Other lucky-money sub types leave the switch and end at the final
                            // return null.
                            default:
                        }
                    }

                    else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_COMMON_SYSTEM_MSG
                            || customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_SHIFT_OUT
                            || customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_COMMON_SYSTEM_MSG_V2
                    ) {
                        return "[您收到一条系统消息]";
                    }
                    else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_PUBLIC_CHAT_HALL){
                        // Only the @-me sub type carries its own content to show; every other
                        // public-hall sub type gets a generic text.
                        if (customAttachment.getSecond() != CustomAttachment.CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_AIT_ME) {
                            return "[您收到一条公聊大厅相关消息]";
                        }
                        return ((AitMeAttachment) customAttachment).getAitMeInfo().getContent();
                    }
                    else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_MODULE_HALL) {
                        return "[您收到一条厅消息]";
                    }
                    else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_IM_GAME){
                        return "[您收到一条游戏消息]";
                    }
                    else if (customAttachment.getFirst()==CustomAttachment.CUSTOM_MSG_SIGN_IN && customAttachment.getSecond()==CustomAttachment.CUSTOM_MSG_SUB_JUMP_SIGN_IN_ACTIVITY){
                        return "[签到提醒]";
                    }
                    // 瓜分百万
                    else if (customAttachment instanceof CarveUpGoldThirdLevelAttachment) {
                        return "[签到瓜分百万]";
                    }
                    // 审核不通过、通过消息 声音瓶子审核消息
                    else if (customAttachment instanceof SysMsgVoiceAttachment) {
                        return "[声音瓶子审核消息]";
                    }
                    // 世界消息
                    else if (WorldDynamicAttachment.isShareMsg(customAttachment)) {
                        return "[分享一条动态]";
                    }
                    else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_RED_PACKAGE) {
                        // These checks run only after every branch above has failed to match, so
                        // an attachment matching an earlier header never reaches the instanceof
                        // tests.
                        return "[您收到一个全服红包]";
                    }else if (customAttachment instanceof ChatHintAttachment) {
                        return "[风险提示]";
                    }

                } else if (attachment instanceof AudioAttachment) {
                    // Plain voice messages from the IM SDK also get a fixed preview.
                    return "[语音]";
                }

                // Any attachment not matched above, including non-audio attachments that are not
                // custom, yields null.
                return null;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                // Returns null for every tip message.
                return null;
            }
        });
    }
}
